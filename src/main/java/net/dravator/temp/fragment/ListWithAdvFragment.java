/*
 * Plain fragment that PullViewFragment builds on.
 */
package net.dravator.temp.fragment;

import android.support.v4.app.Fragment;

public class ListWithAdvFragment extends Fragment {
}

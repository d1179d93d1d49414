/*
 * Runs homeLead right after the parent's initView finishes.
 */
package net.dravator.main.fragment;

import android.view.View;

public class NewsHomeFragment extends HomeAdvCarouselFragment {
	@Override
	public void initView(View rootView) {
		super.initView(rootView);
		homeLead();
	}
}

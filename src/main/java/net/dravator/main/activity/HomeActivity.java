/*
 * Opens the home screen through the inherited launcher, with no extras bundle.
 */
package net.dravator.main.activity;

import android.content.Context;

public class HomeActivity extends FragmentHomeActivity {
	public static void launcher(Context context) {
		launcher(context, HomeActivity.class, null);
	}
}

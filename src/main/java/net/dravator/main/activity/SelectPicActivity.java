/*
 * Adds only the constant REQULT_CODE, valued 100, to BaseActivity.
 */
package net.dravator.main.activity;

import net.dravator.temp.activity.BaseActivity;

public class SelectPicActivity extends BaseActivity {
	public static final int REQULT_CODE = 100;
}

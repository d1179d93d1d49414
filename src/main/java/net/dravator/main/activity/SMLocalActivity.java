/*
 * Shows a screen whose title bar has only a back button, which closes the screen.
 */
package net.dravator.main.activity;

import android.os.Bundle;

import net.dravator.d0954.R;
import net.dravator.temp.activity.BaseActivity;

public class SMLocalActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout comes first so that initView's findViewById calls find the title bar, which
		// showLeftButton then uses.
		setContentView(R.layout.theme_shoot_detail_layout);
		super.onCreate(savedInstanceState);
		initView();
		showLeftButton("本地", R.xml.white_back_click);
	}
}

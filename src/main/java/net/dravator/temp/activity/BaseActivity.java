/*
 * Base screen that manages a shared title bar (title text, left button, right button) and offers a
 * static helper for starting activities. A subclass sets a layout that has rlTitle, btnLeft,
 * tvTitle and btnRight, calls initView to look them up, and only then uses the show and set
 * methods.
 */
package net.dravator.temp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dravator.d0954.R;

public class BaseActivity extends FragmentActivity {
	protected RelativeLayout rlTitle;
	protected Button btnLeft;
	protected TextView tvTitle;
	protected Button btnRight;

	/**
	 * A field stays null if the layout lacks its id, and the title methods then throw.
	 */
	public void initView() {
		rlTitle = findViewById(R.id.rlTitle);
		btnLeft = findViewById(R.id.btnLeft);
		tvTitle = findViewById(R.id.tvTitle);
		btnRight = findViewById(R.id.btnRight);
	}

	/**
	 * The left button always finishes this activity, and the right button is hidden.
	 */
	public void showLeftButton(String title, int bg) {
		tvTitle.setText(title);
		btnLeft.setBackgroundResource(bg);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btnRight.setVisibility(View.GONE);
	}

	/**
	 * The right button is shown but gets no click listener here.
	 */
	public void showAllButton(String title, int leftBg, int rightBg) {
		showLeftButton(title, leftBg);
		btnRight.setBackgroundResource(rightBg);
		btnRight.setVisibility(View.VISIBLE);
	}

	public void setTitleTextColor(int color) {
		tvTitle.setTextColor(color);
	}

	public void setTitleBackgroundColor(int color) {
		rlTitle.setBackgroundColor(color);
	}

	/**
	 * When a bundle is given, its extras are copied onto the intent.
	 */
	public static void launcher(Context context, Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}
}

/*
 * Draws one equal-width text tab per pager page and highlights the tab of the current page.
 * setViewPager builds the tabs from the adapter's count and titles, and onPageSelected and
 * onPageScrolled repaint them. The class registers no page listener itself, so its owner must
 * forward the pager's callbacks to those methods.
 */
package net.dravator.main.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PagerSlidingTabView extends LinearLayout {
	private ViewPager viewPager;

	public PagerSlidingTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The pager must already have an adapter. Calling this again rebuilds every tab.
	 */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Copied to a final local so each click listener keeps its own page index.
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
			// Width 0 with weight 1 splits the row evenly among the tabs.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// Paints the first highlight.
		onPageSelected(pager.getCurrentItem());
	}

	public void onPageSelected(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			// Exactly one tab is marked, or none if position is out of range.
			getChildAt(i).setSelected(i == position);
			((TextView) getChildAt(i)).setTextColor(i == position ? Color.RED : Color.BLACK);
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Highlights the next tab once the scroll passes halfway: at position 2, offset 0.6 lights
		// tab 3, while offset 0.4 keeps tab 2.
		onPageSelected(positionOffset > 0.5f ? position + 1 : position);
	}

	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * Hosts a tabbed pager. onCreate inflates the layout, finds the pager, the progress bar and the
 * sliding tab strip, and attaches a PagerFragmentAdapter that starts empty. Subclasses then call
 * addData with the fragments and their tab titles. addData fills the adapter, binds the tab strip
 * to the pager and forwards every page event to the strip. currentPage reports the index now
 * shown.
 */
package net.dravator.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ProgressBar;

import java.util.ArrayList;

import net.dravator.d0954.R;
import net.dravator.main.view.tab.PagerSlidingTabView;
import net.dravator.temp.activity.BaseActivity;
import net.dravator.temp.adapter.PagerFragmentAdapter;
import net.dravator.temp.adapter.TvItemTabAdapter;
import net.dravator.temp.view.UITabViewPager;

public class BasePageActivity extends BaseActivity {

	protected  UITabViewPager viewPager;
	private PagerSlidingTabView tabTVNavigation;
	private TvItemTabAdapter tabAdapter;

	protected PagerFragmentAdapter pagerFragmentAdapter;

	protected ProgressBar proloading = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate runs, so any view lookup made there already
		// finds these views.
		setContentView(R.layout.base_news_page_layout);
		super.onCreate(savedInstanceState);

		viewPager = (UITabViewPager) findViewById(R.id.viewPager);
		proloading = (ProgressBar) findViewById(R.id.proloading);
		tabTVNavigation = (PagerSlidingTabView) findViewById(R.id.tabTVNavigation);
		tabAdapter = new TvItemTabAdapter(this);
		Log.e("basepage", "in base pagefragment init^");
		pagerFragmentAdapter = new PagerFragmentAdapter(getSupportFragmentManager());

		viewPager.setAdapter(pagerFragmentAdapter);

	}

	/**
	 * Call this only after onCreate, since it uses the adapters and views made there. The tab
	 * adapter skips a null or empty navigation list, but the pager adapter still gets it as
	 * titles. A null fragment list leaves the pager, the strip and the listener untouched.
	 */
	public void addData(ArrayList<Fragment> alArrayList, ArrayList<Object> alNavigation) {

		if (alNavigation != null && alNavigation.size() > 0) {
			tabAdapter.addTab(alNavigation);
		}
		if (alArrayList != null) {
			pagerFragmentAdapter.setTitel(alNavigation);
			pagerFragmentAdapter.setFragments(alArrayList);
			pagerFragmentAdapter.notifyDataSetChanged();
			tabTVNavigation.setViewPager(viewPager);

			// The tab strip is driven by hand from the pager's events, so its highlight and
			// indicator follow swipes. Calling addData again replaces this listener with a new
			// one.
			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

				@Override
				public void onPageSelected(int position) {
					tabTVNavigation.onPageSelected(position);
					Log.e("basepage", "in base pagefragment init position:"+position);

				}

				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
					tabTVNavigation.onPageScrolled(position,
							positionOffset, positionOffsetPixels);
				}

				@Override
				public void onPageScrollStateChanged(int state) {
					tabTVNavigation.onPageScrollStateChanged(state);
				}
			});
		}

	}

	public int currentPage() {
		return viewPager.getCurrentItem();
	}


}

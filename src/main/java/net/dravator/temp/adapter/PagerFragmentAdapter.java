/*
 * Feeds a ViewPager from a list of ready-made fragments and optional titles.
 */
package net.dravator.temp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class PagerFragmentAdapter extends FragmentStatePagerAdapter {
	/**
	 * Starts empty, so getCount is 0 until setFragments is called.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
	private ArrayList<Object> titles;

	public PagerFragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Swaps the list reference; the pager sees the change only after notifyDataSetChanged.
	 */
	public void setFragments(ArrayList<Fragment> fragments) {
		this.fragments = fragments;
	}

	public void setTitel(ArrayList<Object> titles) {
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles are optional. With no list, or a shorter list, the result is null, so three
		// fragments with two titles leave the third tab untitled.
		return titles == null || position >= titles.size() ? null : String.valueOf(titles.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a replaced
		// fragment list shows up.
		return POSITION_NONE;
	}
}

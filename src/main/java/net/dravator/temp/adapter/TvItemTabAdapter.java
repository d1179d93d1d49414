/*
 * Gathers tab objects into one list; addTab appends and never drops earlier tabs.
 */
package net.dravator.temp.adapter;

import android.content.Context;

import java.util.ArrayList;

public class TvItemTabAdapter {
	private ArrayList<Object> tabs = new ArrayList<Object>();

	public TvItemTabAdapter(Context context) {
	}

	public void addTab(ArrayList<Object> tabs) {
		this.tabs.addAll(tabs);
	}
}

/*
 * Lists NewsModel items as image plus title and opens a detail screen when a row is tapped.
 * UIBaseAdapter does the binding by reflection: imgUrl goes to ivLvyouImg and title to
 * tvLvyouName.
 */
package net.dravator.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.dravator.d0954.R;
import net.dravator.main.activity.FragmentHomeActivity;
import net.dravator.main.common.TemplateLogic;
import net.dravator.temp.adapter.UIBaseAdapter;
import net.dravator.temp.bean.NewsModel;

public class HomeNewsAdapter extends UIBaseAdapter {
	public HomeNewsAdapter(FragmentHomeActivity activity) {
		super(activity, R.layout.conver_item_layout, new int[] { R.id.ivLvyouImg, R.id.tvLvyouName },
				NewsModel.class, new String[] { "imgUrl", "title" });
	}

	/**
	 * Appends without notifying, so new rows appear only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void addList(ArrayList<Object> list) {
		addAll(list, false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final NewsModel newsModel = (NewsModel) getItem(position);
		// Rows are recycled, so the listener is set again on every bind; newsModel is captured per
		// call, which keeps a reused view tied to its current item.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TemplateLogic.skipToDetail(context, newsModel);
			}
		});
		return view;
	}
}

/*
 * Base for list fragments built on XListView. It sends pull-to-refresh and load-more to
 * onLoadData, and sets isRefresh so a subclass knows which kind of load is running.
 */
package net.dravator.temp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import net.dravator.d0954.R;
import net.dravator.temp.dialog.ToastView;
import net.dravator.temp.view.UINotDataView;
import net.dravator.temp.view.XListView;

public class BaseFragment extends Fragment implements AdapterView.OnItemClickListener {
	protected boolean isRefresh;
	protected UINotDataView uiNotDataView;
	protected ToastView alertView;
	private XListView xListView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate, so alertView is null before then.
		alertView = new ToastView(getActivity());
	}

	/**
	 * Must run before setAdater, stopRefresh or showLoadMore, because they all use xListView.
	 */
	public void initXListView(View rootView) {
		xListView = rootView.findViewById(R.id.xListView);
		xListView.setOnItemClickListener(this);
		xListView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				startRefresh();
			}

			@Override
			public void onLoadMore() {
				// Load-more clears isRefresh while refresh sets it, so onLoadData can tell whether
				// to append or replace.
				isRefresh = false;
				onLoadData();
			}
		});
	}

	public void initNotDataView(View rootView) {
		uiNotDataView = rootView.findViewById(R.id.uiNotDataView);
	}

	public void setAdater(BaseAdapter adapter) {
		xListView.setAdapter(adapter);
	}

	public void startRefresh() {
		isRefresh = true;
		onLoadData();
	}

	public void stopRefresh() {
		xListView.stopRefresh();
	}

	public void showLoadMore(boolean show) {
		xListView.setPullLoadEnable(show);
	}

	public boolean hasData(BaseAdapter adapter) {
		// Returns true exactly when the adapter holds no items.
		return adapter.getCount() == 0;
	}

	/**
	 * Empty hook that subclasses override to start a load.
	 */
	public void onLoadData() {
	}

	/**
	 * Does nothing here; subclasses override it to handle row clicks.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}

/*
 * Template for a pull-to-refresh grid that loads through RequestAction. onCreateView inflates the
 * subclass layout, wires the refresh view and the request listener, then calls initView,
 * initAdapter and a first refresh. Each load sets isRefresh, calls onloadData to prepare
 * parameters and requestData to send them, and the result comes back to BindData on the main
 * thread.
 */
package net.dravator.temp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import net.dravator.d0954.R;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.RequestAction;
import net.dravator.temp.adapter.UIBaseAdapter;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.dialog.ToastView;
import net.dravator.temp.view.AbPullToRefreshView;

public abstract class PullViewFragment extends ListWithAdvFragment {
	/**
	 * Set only by the one-argument constructor.
	 */
	protected String mid;
	protected boolean isRefresh;
	protected AbPullToRefreshView abPullToRefreshView;
	protected GridView gridView;
	protected UIBaseAdapter baseAdapter;
	protected RequestAction requestAction;
	protected RequestpPara para;
	protected ToastView alertView;

	public PullViewFragment() {
	}

	public PullViewFragment(String mid) {
		this.mid = mid;
	}

	/**
	 * The returned layout must contain abPullToRefreshView and gridView.
	 */
	public abstract View setContentView(LayoutInflater inflater);

	public void initView(View rootView) {
	}

	protected abstract void initAdapter();

	protected abstract void BindData(Object data);

	protected abstract void onloadData();

	protected abstract void requestData();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = setContentView(inflater);
		// If abPullToRefreshView is missing, setting its listener below fails.
		abPullToRefreshView = rootView.findViewById(R.id.abPullToRefreshView);
		gridView = rootView.findViewById(R.id.gridView);
		abPullToRefreshView.setOnRefreshListener(new AbPullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh(boolean refresh) {
				loadData(refresh);
			}
		});
		alertView = new ToastView(getActivity());
		// The action exists before initView and initAdapter run, so subclasses can configure it
		// there.
		requestAction = new RequestAction(getActivity());
		requestAction.setTaskListener(new BaseAction.TaskListener() {
			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute() {
				// The refresh indicator stops before binding, whatever the outcome, and data can
				// be null after a failed request.
				stopRefresh();
				BindData(requestAction.getData());
			}
		});
		initView(rootView);
		initAdapter();
		// The first load counts as a refresh.
		loadData(true);
		return rootView;
	}

	/**
	 * onloadData runs before requestData, so the parameters are ready when the request is sent.
	 */
	private void loadData(boolean refresh) {
		isRefresh = refresh;
		onloadData();
		requestData();
	}

	public void stopRefresh() {
		abPullToRefreshView.onRefreshFinish();
	}
}

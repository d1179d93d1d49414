/*
 * Shows a three-column grid of linked item images for one id, built on the pull-to-refresh flow of
 * PullViewFragment. initAdapter sets up the grid and its tap handler. onloadData prepares a
 * cached, paged request keyed by the id, and requestData runs it. BindData receives the parsed
 * ShowLinkedModelList, fills the adapter and shows or hides the footer depending on whether the
 * action reports another page.
 */
package net.dravator.main.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import net.dravator.d0954.R;
import net.dravator.main.adapter.BookHotAdapter;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.bean.ShowLinkedModelList;
import net.dravator.temp.common.Reflection;
import net.dravator.temp.fragment.PullViewFragment;

public class GirdNoTitleFragment extends PullViewFragment {
	
	/**
	 * mid is passed to the base class, and onloadData reads it back as the request id and as part
	 * of the cache key.
	 */
	public GirdNoTitleFragment(String mid) {
		super(mid);
	}

	@Override
	public View setContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.pull_gridview_layout, null);
	}

	@Override
	protected void BindData(Object data) {
		// A null result, a null list or an empty page changes nothing, not even the footer or the
		// load-more state.
		if(data != null){
			ShowLinkedModelList list = (ShowLinkedModelList)data;
			if(list.getData() != null){
				int currRecords = list.getData().size();
				if(currRecords > 0){
					ArrayList<ShowLinkedModel> modelList = list.getData();
					if(isRefresh){
						baseAdapter.clear();
					}
					baseAdapter.addAll(modelList, true);
					// The footer and load-more are switched together from this page's record
					// count.
					if (requestAction.hasNextPage(currRecords)) {
						abPullToRefreshView.getFooterView().show();
						abPullToRefreshView.setLoadMoreEnable(true);
					}else {
						abPullToRefreshView.getFooterView().hide();
						abPullToRefreshView.setLoadMoreEnable(false);
					}
				}
			}
		}
		
	}

	@Override
	protected void initAdapter() {
		baseAdapter = new BookHotAdapter(getActivity(), R.layout.book_hot_item_layout, new int [] {R.id.bookImg},
				ShowLinkedModel.class, new String[]{"imgUrl"});
		gridView.setNumColumns(3);
		gridView.setAdapter(baseAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Grid positions map straight to adapter indexes, because the grid has no header
				// row.
				ShowLinkedModel showModel = (ShowLinkedModel) baseAdapter.getItem(position);
				Reflection.callSkipToTemplate("net.dravator.main.common.TemplateLogic", "skipToTemplate", getActivity(), showModel, 1);
			}
		});
	}

	
	@Override
	protected void onloadData() {
		para = new RequestpPara();
		para.getPara().put("action", "General/GetShowById");
		para.getPara().put("id", mid);
		para.setTargetClass(ShowLinkedModelList.class);
		para.isCache = true;
		para.isPage = true;
		// The cache key differs for each id. For example, mid "12" gives "General/GetShowById12".
		para.setCacheKey("General/GetShowById" + mid);
		requestAction.setRequestpPara(para);
	}

	
	@Override
	protected void requestData() {
		if(requestAction != null){
			requestAction.execute(isRefresh);
		}
		// When offline, the refresh indicator is stopped at once and the error alert is shown; the
		// request has already been started.
		if(!UIApplication.application.isHasNetWork()) {
			stopRefresh();
			alertView.show(R.drawable.network_error, R.string.network_error);
		}
		
	}
}

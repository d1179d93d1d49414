/*
 * Shows a paged list of linked items, each an image and a title, for the id passed to the
 * constructor, and opens the matching template when a row is tapped. onActivityCreated builds the
 * adapter and a ShowLinkedModelAction whose listener fills that adapter, then calls loadData.
 * onLoadData sends the request with the stored mid. The listener's onPostExecute stops the
 * refresh, clears old rows on a refresh, appends the new page and turns load-more on or off.
 * loadData and onLoadData rely on onActivityCreated having created the adapter and the action.
 */
package net.dravator.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import net.dravator.d0954.R;
import net.dravator.main.adapter.ConventAdapter;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.ShowLinkedModelAction;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.common.Reflection;
import net.dravator.temp.fragment.BaseFragment;

public class ConventPicFragment extends BaseFragment  {
	
	private ConventAdapter conventAdapter;
	private ShowLinkedModelAction modleAction;
	/**
	 * Id of the item whose linked entries are listed; it is sent as the "id" request parameter.
	 */
	private String mid;
	public ConventPicFragment(String mid){
		this.mid = mid;
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_convent_list, null);
		super.initXListView(rootView);
		super.initNotDataView(rootView);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fields are matched by array position: imgUrl is bound to ivLvyouImg and title to
		// tvLvyouName.
		conventAdapter = new ConventAdapter(getActivity(), R.layout.conver_item_layout, new int [] {R.id.ivLvyouImg,R.id.tvLvyouName}, 
				ShowLinkedModel.class, new String []{"imgUrl", "title"});
		setAdater(conventAdapter);
		modleAction = new ShowLinkedModelAction(getActivity());
		modleAction.setTaskListener(new BaseAction.TaskListener(){

			@Override
			public void onPreExecute() {
				
			}

			@Override
			public void onPostExecute() {
				stopRefresh();
				Object obData = modleAction.getData();
				if (obData != null){
					uiNotDataView.gone();
					ArrayList<ShowLinkedModel> modelList = (ArrayList<ShowLinkedModel>) obData;
					int iLen = 0;
					if(modelList != null){
						iLen = modelList.size();
						// Old rows are cleared only when a refresh returns a non-empty page, so a
						// refresh that returns nothing keeps the previous rows.
						if(iLen > 0){
							if(isRefresh){
								conventAdapter.clear();
							}
							conventAdapter.addAll(modelList, true);
						}
					}
					// iLen stays 0 when the list is null, so hasNextPage is always given this
					// page's row count.
					showLoadMore(modleAction.hasNextPage(iLen));
				}else {
					if(isRefresh){
						if(hasData(conventAdapter)){
							uiNotDataView.show();
						}
					}
					showLoadMore(false);
				}

			}
			
		});
		loadData();
	}

	public void loadData(){
		// Does nothing before onActivityCreated, when the adapter is null, and does nothing once
		// rows are loaded.
		if(conventAdapter != null && conventAdapter.getCount() == 0){
			startRefresh();
		}
	}
	
	@Override
	public void onLoadData() {
		super.onLoadData();
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("action", "General/GetShowById");
		params.put("id", mid);
		params.put("pageSize", BaseAction.PAGE_SIZE);	//每页显示条数
		params.put("needimg", "1");
		modleAction.setRequestParams(params);
		modleAction.execute(isRefresh);
		// The request is sent even when offline; the error alert is shown alongside it.
		if(!UIApplication.application.isHasNetWork()) {
			alertView.show(R.drawable.network_error, R.string.network_error);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is shifted down by one before it indexes the adapter, so list row 1
		// maps to adapter item 0.
		ShowLinkedModel model = (ShowLinkedModel)conventAdapter.getItem(position - 1);
		Reflection.callSkipToTemplate("net.dravator.main.common.TemplateLogic", "skipToTemplate", getActivity(), model,1);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
	}


}

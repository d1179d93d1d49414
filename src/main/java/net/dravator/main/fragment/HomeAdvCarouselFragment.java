/*
 * Builds the home screen: a pull-to-refresh news list whose header holds an image carousel, a
 * rolling headline ticker and a row of bottom shortcut items. Three requests feed it.
 * requestAction loads the paged, cached news list into homeAdapter through BindData. headAction
 * loads index sections that fill the carousel and the bottom row. topNewsAction loads headlines
 * for the ticker. initAdapter creates headAction and topNewsAction, so it must run before
 * requestData; on a refresh requestData starts all three requests, otherwise only the news list.
 */
package net.dravator.main.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chinainternetthings.entity.AdvEntity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import net.dravator.d0954.R;
import net.dravator.main.activity.FragmentHomeActivity;
import net.dravator.main.activity.SMLocalActivity;
import net.dravator.main.adapter.HomeNewsAdapter;
import net.dravator.main.common.HomeListParse;
import net.dravator.main.common.TemplateLogic;
import net.dravator.main.entitiy.HomeMainEntity;
import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.RequestAction;
import net.dravator.temp.adv.LargeSlideControl;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.NewsModel;
import net.dravator.temp.bean.NewsModelList;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.file.SharedPreferencesDao;
import net.dravator.temp.fragment.PullViewFragment;
import net.dravator.temp.view.HomeTravelView;
import net.dravator.temp.view.RollingTextView;

public class HomeAdvCarouselFragment extends PullViewFragment implements LargeSlideControl.CallBackViewPagerOnclickListener,View.OnClickListener {
    
	/**
	 * Header inflated in initAdapter; it holds the carousel, the ticker and the local and welfare
	 * buttons.
	 */
	private View headView;
	private HomeTravelView travelHeader;
	private HomeNewsAdapter homeAdapter;
	private ListView listView;
	private LinearLayout homeBottom;
	private FrameLayout homeFrameLayout;
	private RollingTextView rollingTextView;
	private RequestAction headAction;
	/**
	 * Last headline list received; it is also the list handed to the ticker.
	 */
	private List<NewsModel> topNewsList;
	private RequestAction topNewsAction;
	private RequestAction bottomAction;
	@Override
	public View setContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.main_adv_layout, null);
	}

	@Override
	public void initView(View rootView) {
		listView = (ListView) rootView.findViewById(R.id.mListView);
		homeFrameLayout = ((FrameLayout) rootView.findViewById(R.id.homeFrameLayout));
		homeBottom = (LinearLayout) rootView.findViewById(R.id.homeBottom);
		// The bottom row stays hidden until an IndexBottom section arrives.
		homeBottom.setVisibility(View.GONE);
	}

	@Override
	protected void initAdapter() {

		homeAdapter = new HomeNewsAdapter((FragmentHomeActivity) getActivity());
		abPullToRefreshView.setLoadMoreEnable(true);
		headView = getActivity().getLayoutInflater().inflate(
				R.layout.home_head_travel_layout, null);
		rollingTextView = (RollingTextView)headView.findViewById(R.id.rollingTextview);
		rollingTextView.setOnRollingItemClickListener(new RollingTextView.OnRollingItemClickListener() {
			
			@Override
			public void onRollingItemClick(Object value) {
				NewsModel newsModel = (NewsModel) value;
			    TemplateLogic.skipToDetail(getActivity(), newsModel);
			}
		});
		travelHeader = (HomeTravelView) headView
				.findViewById(R.id.home_head_travel);
		// A placeholder background image fills the carousel pager before any carousel data
		// arrives.
		ImageView imageView = new ImageView(getActivity());
		imageView.setBackgroundResource(R.drawable.home_big_bg);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		travelHeader.getViewPager().addView(imageView);
		travelHeader.setViewPagerOnclickListener(this);
		headView.findViewById(R.id.tvLocal).setOnClickListener(this);
		headView.findViewById(R.id.tvWelfare).setOnClickListener(this);
		// addHeaderView is called before setAdapter, an order that older ListView versions
		// require.
		listView.addHeaderView(headView);
		listView.setAdapter(homeAdapter);
		// The carousel stays hidden until headAction returns data.
		travelHeader.setVisibility(View.GONE);
		listView.setAdapter(homeAdapter);
		requestAction.setIndepenAnalysis(new RequestAction.IndepenAnalysis() {
			
			@Override
			public Object parseData(String result) {
				return HomeListParse.AdvRotationParse(result);
			}
		});
		
		
		headAction = new RequestAction(getActivity());
		headAction.setTaskListener(new BaseAction.TaskListener() {
			
			@Override
			public void onPreExecute() {
				
			}
			
			@Override
			public void onPostExecute() {
				
				Object obData = headAction.getData();
				// Results that arrive after the fragment is detached are ignored, because this
				// code touches views.
				if(obData != null && isAdded()){
					travelHeader.setVisibility(View.VISIBLE);
					HomeMainEntity list= (HomeMainEntity) obData;
					if(list != null && list.getData() != null && list.getData().size() > 0){
						String key;
						// The response is a list of keyed sections; keys other than the three
						// handled here are skipped.
						for(int i=0;i<list.getData().size();i++){
							key = list.getData().get(i).getKey();
							if(key.equals("IndexFlash")){
								ArrayList<ShowLinkedModel> oList = list.getData().get(i).getData();
								travelHeader.setVisibility(View.VISIBLE);
								travelHeader.setData(oList);
								travelHeader.executeStopPlay();
							}else if(key.equals("IndexTop")){
								// Each carousel-top item is copied into an AdvEntity with its id
								// turned into a string, plus its image URL and title.
								ArrayList<AdvEntity> indexTopList = new ArrayList<AdvEntity>();
								for(int t=0; t< list.getData().get(i).getData().size();t++){
									ShowLinkedModel mLinkedModel = list.getData().get(i).getData().get(t);
									AdvEntity advEntity = new AdvEntity();
									advEntity.setId(mLinkedModel.getId()+"");
									advEntity.setImgUrl(mLinkedModel.getImgUrl());
									advEntity.setTitle(mLinkedModel.getTitle());
									indexTopList.add(advEntity);
								}
							}else if(key.equals("IndexBottom")){
								// Old items are removed before the row is rebuilt, so repeated
								// refreshes do not stack duplicates.
								homeBottom.removeAllViews();
								initHomeBottom(list.getData().get(i).getData());
								homeBottom.setVisibility(View.VISIBLE);
							}
							
						}
					}
				}else{
					travelHeader.setVisibility(View.GONE);
				}
				
			}
		});
		// The request names only IndexFlash, but the handler above also processes IndexTop and
		// IndexBottom sections if the response contains them.
		RequestpPara paraHead = new RequestpPara();
		paraHead.getPara().put("action", "general/GetIndexStyle");
		paraHead.getPara().put("key", "IndexFlash");
		paraHead.setTargetClass(HomeMainEntity.class);
		paraHead.isIndepenAnalysis = false;
		headAction.setRequestpPara(paraHead);
		initTopNewsAction();
	}

	
	public void initTopNewsAction(){
		topNewsAction = new RequestAction(getActivity());
		topNewsAction.setTaskListener(new BaseAction.TaskListener() {
					
			@Override
			public void onPreExecute() {
				 // The ticker stops while headlines reload and restarts only after new data
				 // arrives.
				 rollingTextView.stopAnim();
			}
					
			@Override
			public void onPostExecute() {
				// The result is applied 1000 ms later; getData is read when the Runnable runs, not
				// when the request finished.
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						Object obData = topNewsAction.getData();
						if(obData != null){
							NewsModelList newsModelList = (NewsModelList)obData;
							if(newsModelList.getData() != null){
								topNewsList = newsModelList.getData();
								rollingTextView.setData((ArrayList<NewsModel>)topNewsList);
								rollingTextView.startAnim();
							}
						}
					}
				}, 1000);
				
			}
		});

		RequestpPara requestpPara = new RequestpPara();
		requestpPara.getPara().put("action", "general/GetIndexTopNewsList");
		requestpPara.setTargetClass(NewsModelList.class);
		requestpPara.isIndepenAnalysis = false;
		topNewsAction.setRequestpPara(requestpPara);
	}

	/**
	 * One TextView is added per item with weight 1, so spare row width is shared evenly among
	 * items.
	 */
	private void initHomeBottom(ArrayList<ShowLinkedModel> bottomList) {
		for (int i=0;i<bottomList.size();i++) {
			final TextView textView = new TextView(getActivity());
			final ShowLinkedModel info = bottomList.get(i);
			// An item with an empty image URL gets the fallback drawable at once. Otherwise the
			// image is attached later by the loader callback, a failed load also uses the
			// fallback, and a cancelled load leaves no image.
			if(!TextUtils.isEmpty(info.getImgUrl())){
				ImageLoader.getInstance().loadImage(info.getImgUrl(), new ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
						
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						Drawable img = getActivity().getResources().getDrawable(R.drawable.news_list_bg);
						setTopImg(textView,img);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						Drawable img = new BitmapDrawable(loadedImage);
						setTopImg(textView,img);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
			}else{	
					Drawable img = getActivity().getResources().getDrawable(R.drawable.news_list_bg);
					setTopImg(textView,img);
			}
			textView.setText(info.getTitle());
			textView.setTextColor(Color.BLACK);
			textView.setTextSize(18);
			textView.setPadding(0, 5, 0, 0);
			textView.setSingleLine();
			textView.setGravity(Gravity.CENTER);
			textView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					TemplateLogic.skipToTemplate(getActivity(), info, 1);
				}
			});
			LinearLayout.LayoutParams  params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			homeBottom.addView(textView, params);
		}
	}

	private void setTopImg(TextView textView,Drawable img) {
		// The icon is two thirds of the menu column dimension, squared. For example, 90px gives
		// bounds of 60 by 60. setCompoundDrawables draws with the bounds already set, so they must
		// be set first.
		int width = (int) (getResources().getDimension(R.dimen.menu_column_img_width) / 3.0f   * 2);
		img.setBounds(0, 0, width, width);
		textView.setCompoundDrawables(null, img, null, null);
	}
	
	@Override
	protected void BindData(Object data) {
		
		// A refresh turns load-more back on and empties the list before the first page is added.
		if(isRefresh){
			abPullToRefreshView.setLoadMoreEnable(true);
			homeAdapter.clear();
		}
		// Data that is null or of any other type adds nothing, so after a refresh the list stays
		// empty.
		if(data instanceof NewsModelList){
			NewsModelList modelList= (NewsModelList)data;
			ArrayList<Object> hList = new ArrayList<Object>();
			if(modelList.getData() != null){
				// A null page still results in an empty list being passed to the adapter.
				hList.addAll(modelList.getData());
			}
			homeAdapter.addList(hList);
			homeAdapter.notifyDataSetChanged();
		}
	}

	
	@Override
	protected void onloadData() {
		// The news request is paged and cached under one fixed key, because it takes no id.
		para = new RequestpPara();
		para.getPara().put("action", "General/GetIndexNewsList");
		para.isIndepenAnalysis = false;
		para.isCache = true;
		para.isPage = true;
		para.setTargetClass(NewsModelList.class);
		para.setCacheKey("General/GetIndexNewsList");
		requestAction.setRequestpPara(para);
	}
	
	/**
	 * Shows the first-run overlay only while the stored flag is false. The flag is saved as soon
	 * as the overlay appears, and any touch on it hides it and consumes the event.
	 */
	public void homeLead() {
		
		boolean homeLead = SharedPreferencesDao.getHomeLead(getActivity());
		if(homeLead) {
			homeFrameLayout.setVisibility(View.GONE);
		} else {
			homeFrameLayout.setOnTouchListener(new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					homeFrameLayout.setVisibility(View.GONE);
					return true;
				}
			});
			homeFrameLayout.setVisibility(View.VISIBLE);
			SharedPreferencesDao.saveHomeLead(getActivity(), true);
		}
		
	};

	@Override
	public void onPause() {
		super.onPause();
		rollingTextView.stopAnim();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Guards against onResume running before initAdapter has created the ticker.
		if(rollingTextView != null){
			rollingTextView.startAnim();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ImageLoader.getInstance().clearMemoryCache();
		System.gc();
	}

	@Override
	public void callback(int position) {
		// The carousel position indexes the header's current item list; a null or empty list makes
		// the tap do nothing.
		List<Object> list = travelHeader.getAlAdvertinfos();
		if (list == null || list.size() <= 0) {
			return;
		}
		ShowLinkedModel showModel = (ShowLinkedModel) list.get(position);
		TemplateLogic.skipToTemplate(getActivity(), showModel, 1);
	}

	@Override
	protected void requestData() {
		if(requestAction != null){
			requestAction.execute(isRefresh);
			// Header and headline requests run only on a refresh; load-more pages fetch only the
			// news list.
			if(isRefresh){
				headAction.execute(true);
				topNewsAction.execute(true);
			}
		}
		// When offline, the refresh indicator is stopped and the error alert is shown; the
		// requests have already been started.
		if(!UIApplication.application.isHasNetWork()) {
			stopRefresh();
			alertView.show(R.drawable.network_error, R.string.network_error);
		}
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvLocal:
			SMLocalActivity.launcher(getActivity(),SMLocalActivity.class,null);
			break;

		// Any view other than tvLocal lands here; in this code that is tvWelfare, which opens a
		// fixed outlink item through the template logic.
		default:
			ShowLinkedModel showLinkedModel = new ShowLinkedModel();
			showLinkedModel.setOutLink("http://www.citizen-welfare.example");
			showLinkedModel.setShowModuleType("11004");
			showLinkedModel.setTitle("市民福利");
			showLinkedModel.setId(1);
			TemplateLogic.skipToTemplate(getActivity(),showLinkedModel ,1);
			
			break;
		}
	}
}

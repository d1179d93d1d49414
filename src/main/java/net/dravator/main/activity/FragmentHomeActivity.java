/*
 * Main screen with a bottom bar of four tabs: news, baoliao, community and mine. onCreate marks
 * the app as opened, starts push and location services, rebuilds the remembered user from
 * SharedPreferences and shows the news fragment. onClick hides the current fragment and shows the
 * chosen one, adding it the first time it is used. Later switches only hide and show, so each
 * fragment keeps its views between switches. Back is gated by ExitAppEvent before the app
 * terminates. onDestroy stops location updates and clears the stored user when its level is 2.
 */
package net.dravator.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import net.dravator.d0954.R;
import net.dravator.main.fragment.BaoliaoFragment;
import net.dravator.main.fragment.CommunityFragment;
import net.dravator.main.fragment.MineFragment;
import net.dravator.main.fragment.NewsHomeFragment;
import net.dravator.temp.activity.BaseActivity;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.bean.UserModel;
import net.dravator.temp.common.ExitAppEvent;
import net.dravator.temp.common.MyLocationUtil;
import net.dravator.temp.file.SharedPreferencesDao;
import net.dravator.temp.push.GexinSdkInit;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class FragmentHomeActivity extends BaseActivity implements View.OnClickListener {
	private RadioButton rdbtnNews, rdbtnBaoliao, rdbtnCommunity, rdbtnMine;
	private ImageView ivSearch;
	private RelativeLayout rlTitle;
	private NewsHomeFragment newsHomeFragment;
	private CommunityFragment communityFragment;
	private BaoliaoFragment baoliaoFragment;
	private Fragment currentFragment;
	private MineFragment mineFragment;
	private MyLocationUtil locationUtil;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The tab fragments are made anew below, so none is restored.
		super.onCreate(null);

		UIApplication.application.setHasOpenApp(true);
		//个推sdk初始化
		GexinSdkInit.geXinSdkinit(this);
		locationUtil = new MyLocationUtil(this);
		locationUtil.startLocation();
		this.setContentView(R.layout.activity_bottom_bar_home);
		
		//设置自动登录的用户对象
		String username =SharedPreferencesDao.getUserName(this);
		// A stored user name counts as a remembered login. The rest of the profile is read from
		// the same store into a UserModel, which becomes the app-wide user and the analytics
		// identity. With no stored name, no user is set here.
		if (!TextUtils.isEmpty(username)) {
			UserModel userModel = new UserModel();
			userModel.setUserName(username);
			userModel.setUserId(SharedPreferencesDao.getUserId(this));
			userModel.setEmail(SharedPreferencesDao.getUserEmail(this));
			userModel.setLevel(SharedPreferencesDao.getUserLevel(this));
			userModel.setImgUrl(SharedPreferencesDao.getUserHead(this));
			userModel.setMobile(SharedPreferencesDao.getUserPhone(this));
			UIApplication.application.setUserModel(userModel);
			AnalyticsAgent.setUserId(this,
							SharedPreferencesDao.getUserId(this)+"");
			AnalyticsAgent.setUserName(this,username);
		}
		
		//初始化视图
		initView();
		newsHomeFragment = new NewsHomeFragment();
		mineFragment = new MineFragment();
		communityFragment = new CommunityFragment();
		// Only the news fragment is added now. The other three are created here but added to the
		// container on their first selection in onClick.
		baoliaoFragment = BaoliaoFragment.getInstance("Answer/GetBrokeList");
		currentFragment = newsHomeFragment;
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.homeFrameLayout,currentFragment);
		transaction.show(currentFragment);
		transaction.commit();
		
	}

	@Override
	public View onCreateView(View parent, String name, Context context,
			AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	
	@Override
	public void initView() {
		rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
		rdbtnNews = (RadioButton) findViewById(R.id.rdbtnNews);
		rdbtnNews.setOnClickListener(this);
		rdbtnBaoliao = (RadioButton) findViewById(R.id.rdbtnBaoLiao);
		rdbtnBaoliao.setOnClickListener(this);
		rdbtnCommunity = (RadioButton) findViewById(R.id.rdbtnCommunity);
		rdbtnCommunity.setOnClickListener(this);
		rdbtnMine = (RadioButton) findViewById(R.id.rdbtnMine);
		rdbtnMine.setOnClickListener(this);
		ivSearch = (ImageView) findViewById(R.id.ivSearch);
		ivSearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NewsSearchActivity.launcher(FragmentHomeActivity.this, NewsSearchActivity.class, null);
			}
		});
		
	
	}
	
	@Override
	public void onClick(View v) {
		// hide is queued before currentFragment is reassigned, so the outgoing fragment is the one
		// hidden. An unknown view id leaves currentFragment unchanged, so the same fragment is
		// hidden and shown again in one transaction.
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.hide(currentFragment);
		switch (v.getId()) {
		case R.id.rdbtnNews:
			currentFragment = newsHomeFragment;
			// Each case checks its own button and clears the other three by hand. The title bar
			// with the search icon is visible only on the news tab.
			rdbtnNews.setChecked(true);
			rdbtnBaoliao.setChecked(false);
			rdbtnCommunity.setChecked(false);
			rdbtnMine.setChecked(false);
			rlTitle.setVisibility(View.VISIBLE);
			break;
		case R.id.rdbtnBaoLiao:
			currentFragment = baoliaoFragment;
			rdbtnBaoliao.setChecked(true);
			rdbtnCommunity.setChecked(false);
			rdbtnNews.setChecked(false);
			rdbtnMine.setChecked(false);
			rlTitle.setVisibility(View.GONE);
			break;
		case R.id.rdbtnCommunity:
			currentFragment = communityFragment;
			rdbtnBaoliao.setChecked(false);
			rdbtnCommunity.setChecked(true);
			rdbtnNews.setChecked(false);
			rdbtnMine.setChecked(false);
			rlTitle.setVisibility(View.GONE);
			break;
		case R.id.rdbtnMine:
			currentFragment = mineFragment;
			rdbtnMine.setChecked(true);
			rdbtnBaoliao.setChecked(false);
			rdbtnCommunity.setChecked(false);
			rdbtnNews.setChecked(false);
			rlTitle.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		// isAdded stops a fragment from being added a second time. Later selections only show it.
		if (!currentFragment.isAdded()) {
			transaction.add(R.id.homeFrameLayout,currentFragment);
		}
			transaction.show(currentFragment).commit();
	}
	
	 @Override  
	 public boolean onKeyDown(int keyCode, KeyEvent event) {  
	     if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	// When ExitAppEvent.exit returns false, the back key is consumed and nothing else
	    	// happens. Otherwise the application is terminated and this activity finishes with a
	    	// shrink-fade animation.
	    	if(!ExitAppEvent.exit()) {
	    		return true;
	    	}
	    	UIApplication.application.onTerminate();
	    	finish();
	    	overridePendingTransition(0, R.anim.shrink_fade_out);
	     }  
	     return super.onKeyDown(keyCode, event);
	 }
	 @Override
	public void onDestroy() {
			Log.v("DEG","应用退出了");
			locationUtil.stopListener();
			if (UIApplication.getInstance().getUserModel()!=null) {
			UserModel userModel = UIApplication.getInstance().getUserModel();
			// For a level-2 user, every stored profile field is removed and the app-wide user is
			// cleared, so the next onCreate finds no name and logs no one in. Users of other
			// levels stay remembered.
			if (userModel.getLevel() == 2) {			
			//注销删除用户信息
			SharedPreferencesDao.removeUserName(FragmentHomeActivity.this);
			SharedPreferencesDao.removeUserId(FragmentHomeActivity.this);
			SharedPreferencesDao.removeUserEmail(FragmentHomeActivity.this);
			SharedPreferencesDao.removeUserPhone(FragmentHomeActivity.this);
			SharedPreferencesDao.removeUserLevel(FragmentHomeActivity.this);
			SharedPreferencesDao.removeUserHead(FragmentHomeActivity.this);
			UIApplication.getInstance().setUserModel(null);
			}
		}
		super.onDestroy();
	}
	 
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("requestCode:" + requestCode);
		System.out.println("resultCode:" + resultCode);
		//fragment 回调
		 if (mineFragment != null && data != null && resultCode == SelectPicActivity.REQULT_CODE) {
			mineFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}

/*
 * Shows one content fragment chosen from the launching intent. A ShowLinkedModel under "data" is
 * turned into a template fragment by TemplateLogic. Otherwise a non-empty "startImgLinkUrl" opens
 * a WapFragment, and if there is neither, an empty Fragment is shown under the app name. A
 * WapFragment gets a share button that builds a NewsDetailModel from whichever source was used.
 * When the activity was opened with a start-image link, finishing it launches the home screen for
 * the configured template.
 */
package net.dravator.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import net.dravator.d0954.R;
import net.dravator.main.common.Appconfig;
import net.dravator.main.common.TemplateLogic;
import net.dravator.main.fragment.WapFragment;
import net.dravator.temp.activity.BaseActivity;
import net.dravator.temp.bean.NewsDetailModel;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.fragment.ListWithAdvFragment;
import net.dravator.temp.fragment.SayingFragment;
import net.dravator.temp.help.ShareUtil;
import net.dravator.temp.media.MediaEntity;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class FragmentActivity extends BaseActivity {
	private Fragment fragment;
	private String startImgLinkUrl;
	private String startImgLinkTitle;
	private Bundle bundle;
	private String title;
	ShowLinkedModel info = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.theme_shoot_detail_layout);
		super.onCreate(savedInstanceState);
		super.initView();
		// Extras may be absent. Then info and both link fields stay null and the fallback branch
		// below is taken.
		bundle = getIntent().getExtras();
		if (bundle != null) {
			info = (ShowLinkedModel) bundle.getSerializable("data");
			startImgLinkUrl = bundle.getString("startImgLinkUrl");
			startImgLinkTitle = bundle.getString("title");
		}

		if (info != null) {
			showLeftButton(info.getTitle(), R.xml.white_back_click);
			fragment = createFragment(info);
			title = info.getTitle();
		} else {
			if (!TextUtils.isEmpty(startImgLinkUrl)) {
				fragment = new WapFragment(startImgLinkUrl, false, 1);
				title = startImgLinkTitle;
			} else {
				fragment = new Fragment();
				title = getString(R.string.app_name);
			}
		}

		// The check is on the fragment's runtime type, so a WapFragment returned by TemplateLogic
		// gets the same black-on-white title bar and share button as one made from the start-image
		// link.
		if (fragment instanceof WapFragment) {
			showAllButton(title, R.xml.detail_back_click, R.xml.share_click);
			setTitleTextColor(Color.parseColor("#121212"));
			setTitleBackgroundColor(getResources().getColor(R.color.white));
			btnRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The model is filled when the button is tapped, from info if present,
					// otherwise from the link fields. If both are missing it is shared with
					// nothing set on it.
					NewsDetailModel newsDetailModel = new NewsDetailModel();
					if (info != null) {
						newsDetailModel.setTitle(info.getTitle());
						newsDetailModel.setImgUrl(info.getImgUrl());
						newsDetailModel.setShortUrl(info.getOutLink());

					} else {
						if (!TextUtils.isEmpty(startImgLinkUrl)) {
							newsDetailModel.setTitle(startImgLinkTitle);
							newsDetailModel.setShortUrl(startImgLinkUrl);

						}
					}
					ShareUtil.getStance(FragmentActivity.this).shareNews(
							newsDetailModel,
							newsDetailModel.getId() + "");
				}
			});

		}
		// replace removes anything already in left_menu_frame, so only this one fragment is shown.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.left_menu_frame, fragment).commit();
	}
	
	@Override
	public void finish() {
		// When a start-image link was given, a home activity is started before this one closes.
		// TEMPLATESIDE opens HomeActivity, and TEMPLATELEFTRIGHT or any other template opens
		// FragmentHomeActivity.
		if (!TextUtils.isEmpty(startImgLinkUrl)) {
			if (Appconfig.homeTemplate == Appconfig.AppHomeTemplate.TEMPLATELEFTRIGHT) {
				FragmentHomeActivity.launcher(this,
						FragmentHomeActivity.class, null);
			} else if (Appconfig.homeTemplate == Appconfig.AppHomeTemplate.TEMPLATESIDE) {
				HomeActivity.launcher(this);
			}else {
				FragmentHomeActivity.launcher(this,
						FragmentHomeActivity.class, null);
			}
		}
		super.finish();
	}

	public Fragment createFragment(ShowLinkedModel info) {
		return TemplateLogic.skipToTemplate(this, info, 2);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
		// Only a ListWithAdvFragment gets these extra onResume and onPause calls, on top of those
		// the fragment manager already makes.
		if (fragment != null && fragment instanceof ListWithAdvFragment) {
			fragment.onResume();
		}
	};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 为了使SayingFragment处理照相
		super.onActivityResult(requestCode, resultCode, data);
		// The result is turned into a MediaEntity by the fragment's getSysMedia helper and handed
		// back to the fragment, then its media choice view is hidden. Nothing happens when that
		// helper is null.
		if (fragment != null && fragment instanceof SayingFragment) {
			SayingFragment sayingFragment = (SayingFragment) fragment;
			if(sayingFragment.getSysMedia != null) {
				MediaEntity mediaEntity = sayingFragment.getSysMedia.onActivityResult(requestCode, resultCode, data);
				sayingFragment.pickUpMedia(mediaEntity);
				sayingFragment.getMediaChoiceView().hiden();
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (fragment != null && fragment instanceof ListWithAdvFragment) {
			fragment.onPause();
		}
		AnalyticsAgent.onPause(this);
	}

}

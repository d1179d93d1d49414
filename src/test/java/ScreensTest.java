/*
 * Drives the app's screens in Robolectric against ApiServer: home tabs, stored login,
 * back-to-exit, home links and the guide overlay, model screens per showModuleType code, a paged
 * column list and grid, image picking, the WeChat share callback and the tabbed pager. Each test
 * builds its activity, clicks views, runs the main looper with idle or waitUntil, and checks
 * views, started intents, toasts and AnalyticsAgent log lines.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.*;

import net.dravator.d0537.wxapi.*;
import net.dravator.d0954.R;
import net.dravator.main.activity.*;
import net.dravator.temp.application.UIApplication;
import net.dravator.temp.view.*;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

public class ScreensTest extends AppTest {
	/**
	 * recreate exercises state restoring; afterwards every tab click must still leave exactly one
	 * checked radio button and one visible fragment.
	 */
	@Test
	public void tabsShowOneFragmentEach() throws Exception {
		FragmentHomeActivity activity = home().recreate().get();
		int[] tabs = { R.id.rdbtnBaoLiao, R.id.rdbtnCommunity, R.id.rdbtnMine, R.id.rdbtnNews };
		for (int tab : tabs) {
			activity.findViewById(tab).performClick();
			idle(0);
			for (int other : tabs) {
				assertEquals(other == tab, ((RadioButton) activity.findViewById(other)).isChecked());
			}
			// Only the news tab shows the title bar rlTitle.
			assertEquals(tab == R.id.rdbtnNews, activity.findViewById(R.id.rlTitle).isShown());
			assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> !f.isHidden()).count());
		}
		GridView brokeList = activity.findViewById(R.id.gridView);
		// The tip-off grid loads in the background, so the test waits for the two items ApiServer
		// returns.
		waitUntil(() -> brokeList.getCount() == 2);
	}

	/**
	 * A level 1 login survives destroy, while level 2 is wiped from prefs and from UIApplication
	 * when the home screen is destroyed.
	 */
	@Test
	public void storedLoginIsRestoredAndLevelTwoRemovedOnDestroy() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0);
		// commit writes at once, so the next home() reads these values at startup.
		prefs.edit().putString("userName", "lily").putInt("userId", 5).putInt("level", 1).commit();
		home().destroy();
		assertEquals("lily", UIApplication.application.getUserModel().getUserName());
		// AnalyticsAgent logs each call under its tag, so this line proves setUserId ran with the
		// stored id 5.
		assertTrue(ShadowLog.getLogsForTag("AnalyticsAgent").stream().anyMatch(l -> l.msg.equals("setUserId 5")));
		assertTrue(prefs.contains("userName"));
		prefs.edit().putInt("level", 2).commit();
		home().destroy();
		assertFalse(prefs.contains("userName") || prefs.contains("level"));
		assertNull(UIApplication.application.getUserModel());
	}

	@Test
	public void backKeyExitsOnlyOnSecondPressWithinTwoSeconds() {
		FragmentHomeActivity activity = home().get();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
		// 2100 ms passes the two-second window, so the next press only shows the toast again.
		idle(2100);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse(activity.isFinishing());
		// This third press comes within the window of the second, so the activity finishes with
		// the shrink_fade_out exit animation.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
		assertEquals(R.anim.shrink_fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
	}

	/**
	 * homeFrameLayout in the first fragment is the guide overlay.
	 */
	private static View guide(FragmentHomeActivity activity) {
		return activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.homeFrameLayout);
	}

	@Test
	public void linksOpenTheirScreensAndGuideShowsOnce() throws Exception {
		FragmentHomeActivity activity = home().get();
		View guide = guide(activity);
		assertTrue(guide.isShown());
		// Any touch-down on the guide dismisses it.
		guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertFalse(guide.isShown());
		ListView list = activity.findViewById(R.id.mListView);
		HomeTravelView carousel = activity.findViewById(R.id.home_head_travel);
		// Both loads are async: wait for three list rows and two carousel items together.
		waitUntil(() -> list.getCount() == 3 && carousel.getAlAdvertinfos().size() == 2);
		// Position 1 is the first news row, since position 0 is the header.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals("http://localhost:8089/news/1", model(nextStarted()).getOutLink());
		// The flipper reports its shown child, 0, so the first carousel item "轮播一" opens.
		carousel.performClick();
		assertEquals("轮播一", model(nextStarted()).getTitle());
		activity.findViewById(R.id.tvLocal).performClick();
		assertEquals(SMLocalActivity.class.getName(), nextStarted().getComponent().getClassName());
		activity.findViewById(R.id.tvWelfare).performClick();
		assertEquals("市民福利", model(nextStarted()).getTitle());
		// A fresh home screen keeps the guide hidden, so its dismissal is remembered beyond one
		// activity.
		assertFalse(guide(home().get()).isShown());
	}

	/**
	 * Type 11004 loads the model's outLink in a WebView, and btnRight shares it through the
	 * chooser.
	 */
	@Test
	public void showsModelWithShareButtonOrStartLink() {
		FragmentActivity activity = open("11004", 5, "新闻五", "http://localhost:8089/page/5");
		assertEquals("新闻五", text(activity, R.id.tvTitle));
		WebView web = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.left_menu_frame).getView();
		assertEquals("http://localhost:8089/page/5", shadowOf(web).getLastLoadedUrl());
		activity.findViewById(R.id.btnRight).performClick();
		// createChooser wraps the ACTION_SEND intent under EXTRA_INTENT, so the share text is read
		// from the inner intent.
		Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("新闻五 http://localhost:8089/page/5", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("0", WXData.getInstance().getNewsId());
		// A start-screen intent carries startImgLinkUrl and title instead of a model; its back
		// button opens the home screen.
		Intent start = new Intent().putExtra("startImgLinkUrl", "http://localhost:8089/start").putExtra("title", "开屏");
		activity = Robolectric.buildActivity(FragmentActivity.class, start).setup().get();
		assertEquals("开屏", text(activity, R.id.tvTitle));
		activity.findViewById(R.id.btnLeft).performClick();
		assertEquals(FragmentHomeActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/**
	 * Type 11001 is a paged XListView: a first page of 15 items plus header and footer rows gives
	 * 17.
	 */
	@Test
	public void columnListPagesAndOpensItems() throws Exception {
		FragmentActivity activity = open("11001", 7, "图集", null);
		ListView list = activity.findViewById(R.id.xListView);
		waitUntil(() -> list.getCount() == 17);
		// Position 16 is the footer row, after the header and 15 items.
		View footer = list.getAdapter().getView(16, null, list);
		assertEquals(View.VISIBLE, footer.getVisibility());
		footer.performClick();
		// The second page adds one item, giving 18 rows, after which the footer is gone.
		waitUntil(() -> list.getCount() == 18 && footer.getVisibility() == View.GONE);
		// Position 1 is the first item, id 701; position 0 is the header.
		list.performItemClick(null, 1, 0);
		assertEquals(701, model(nextStarted()).getId());
		// Id 99 returns nothing from the server, so the empty view appears.
		Activity empty = open("11001", 99, "空", null);
		waitUntil(() -> empty.findViewById(R.id.uiNotDataView).isShown());
	}

	/**
	 * Type 11002 puts a GridView in AbPullToRefreshView; grid positions start at 0, and the footer
	 * is a separate view.
	 */
	@Test
	public void gridHidesFooterOnShortPageAndOpensItems() throws Exception {
		FragmentActivity activity = open("11002", 7, "图集", null);
		GridView grid = activity.findViewById(R.id.gridView);
		View footer = ((AbPullToRefreshView) activity.findViewById(R.id.abPullToRefreshView)).getFooterView();
		waitUntil(() -> grid.getCount() == 15 && footer.isShown());
		footer.performClick();
		// The second page adds one item, giving 16, and the footer then hides.
		waitUntil(() -> grid.getCount() == 16 && !footer.isShown());
		grid.performItemClick(null, 0, 0);
		assertEquals(701, model(nextStarted()).getId());
	}

	/**
	 * Type 11003: btnMedia opens the chooser, whose child 1 picks from the gallery with
	 * ACTION_PICK.
	 */
	@Test
	public void sayingShowsThePickedImage() {
		FragmentActivity activity = open("11003", 0, "说说", null);
		LinearLayout chooser = activity.findViewById(R.id.mediaChoiceView);
		ImageView picture = activity.findViewById(R.id.ivPic);
		activity.findViewById(R.id.btnMedia).performClick();
		chooser.getChildAt(1).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// A cancelled result leaves the picture empty.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(picture.getDrawable());
		// An OK result with a resource URI loads the image and hides the chooser.
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("android.resource://net.dravator.d0954/" + R.drawable.network_error)));
		assertNotNull(picture.getDrawable());
		assertFalse(chooser.isShown());
	}

	private static boolean wechatAnswers(int errCode) {
		// WXAPIFactory reads this extra and passes it to onResp as errCode.
		Intent intent = new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode);
		// Returns whether the callback activity finished itself after handling the response.
		return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing();
	}

	@Test
	public void wechatCallbackReportsOnlySuccess() throws Exception {
		// The stored news id is what the success path reports to analytics.
		WXData.getInstance().setNewsId("55");
		assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_OK));
		assertTrue(ShadowToast.showedToast("分享成功"));
		// Toasts "1" and then "2" follow ApiServer's share count, so each success sends one
		// Other/SetShare request.
		waitUntil(() -> "1".equals(ShadowToast.getTextOfLatestToast()));
		wechatAnswers(BaseResp.ErrCode.ERR_OK);
		waitUntil(() -> "2".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ShadowLog.getLogsForTag("AnalyticsAgent").stream().anyMatch(l -> l.msg.equals("onEvent share 55,WEIXIN")));
		// Cleared so the cancel case sees only its own log lines.
		ShadowLog.clear();
		assertTrue(wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL));
		assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowLog.getLogsForTag("AnalyticsAgent").isEmpty());
	}

	/**
	 * addData builds one tab TextView per title; a tab click moves the pager, and moving the pager
	 * selects the matching tab.
	 */
	@Test
	public void tabbedPagesFollowTheirTabs() {
		BasePageActivity activity = Robolectric.buildActivity(BasePageActivity.class).setup().get();
		LinearLayout tabs = activity.findViewById(R.id.tabTVNavigation);
		ViewPager pager = activity.findViewById(R.id.viewPager);
		activity.addData(new ArrayList<Fragment>(Arrays.asList(new Fragment(), new Fragment())),
				new ArrayList<Object>(Arrays.asList("要闻", "本地")));
		assertEquals("本地", ((TextView) tabs.getChildAt(1)).getText().toString());
		tabs.getChildAt(1).performClick();
		assertEquals(1, activity.currentPage());
		pager.setCurrentItem(0);
		assertTrue(tabs.getChildAt(0).isSelected() && !tabs.getChildAt(1).isSelected());
		// A second call replaces the tabs: one fragment with null titles leaves one tab.
		activity.addData(new ArrayList<Fragment>(Arrays.asList(new Fragment())), null);
		assertEquals(1, tabs.getChildCount());
	}
}

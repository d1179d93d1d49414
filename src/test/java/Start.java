/*
 * Launches whatever activity the manifest marks as launcher for net.dravator.d0954 and waits for
 * the home screen's ApiServer data. It then checks the key contents and prints the tab names, the
 * carousel size, the news titles and the rolling title before and after 3000 ms.
 */
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import net.dravator.d0954.R;
import net.dravator.temp.bean.NewsModel;
import net.dravator.temp.view.HomeTravelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher activity, hosted by Robolectric, against ApiServer; prints the screen. */
public class Start extends AppTest {
	@Test
	public void start() throws Exception {
		// Resolving the launcher through the package manager tests the manifest entry, not a fixed
		// class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.dravator.d0954");
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		ListView list = activity.findViewById(R.id.mListView);
		LinearLayout bottom = activity.findViewById(R.id.homeBottom);
		// All three loads are async; waitUntil polls them together.
		waitUntil(() -> list.getCount() == 3 && bottom.getChildCount() == 2 && text(activity, R.id.rollingTextview).equals("头条一"));
		for (int id : new int[] { R.id.rdbtnNews, R.id.rdbtnBaoLiao, R.id.rdbtnCommunity, R.id.rdbtnMine }) {
			System.out.println("Tab: " + text(activity, id));
		}
		HomeTravelView carousel = activity.findViewById(R.id.home_head_travel);
		// isFlipping shows the carousel was started, not just filled.
		assertTrue(carousel.isShown() && carousel.isFlipping());
		System.out.println("Carousel: " + carousel.getChildCount() + " items");
		// Starts at 1 because position 0 is the header row; the news rows follow it.
		for (int i = 1; i < list.getCount(); i++) {
			System.out.println("News: " + ((NewsModel) list.getItemAtPosition(i)).getTitle());
		}
		assertEquals("今日要闻", ((NewsModel) list.getItemAtPosition(1)).getTitle());
		assertEquals("专题", ((TextView) bottom.getChildAt(1)).getText().toString());
		System.out.println("Rolling title: " + text(activity, R.id.rollingTextview));
		// 3000 ms matches RollingTextView's delay, so the title advances exactly once, from "头条一"
		// to "头条二".
		idle(3000);
		System.out.println("Rolling title: " + text(activity, R.id.rollingTextview));
		assertEquals("头条二", text(activity, R.id.rollingTextview));
	}
}

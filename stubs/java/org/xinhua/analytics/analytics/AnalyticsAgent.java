/*
 * Each call ignores its Context and does nothing beyond that log line.
 */
package org.xinhua.analytics.analytics;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Xinhua analytics SDK: logs each call under the tag AnalyticsAgent. */
public class AnalyticsAgent {
	public static void onResume(Context context) {
		Log.i("AnalyticsAgent", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("AnalyticsAgent", "onPause");
	}

	public static void setUserId(Context context, String userId) {
		Log.i("AnalyticsAgent", "setUserId " + userId);
	}

	public static void setUserName(Context context, String userName) {
		Log.i("AnalyticsAgent", "setUserName " + userName);
	}

	public static void onEvent(Context context, String event, String value) {
		Log.i("AnalyticsAgent", "onEvent " + event + " " + value);
	}
}

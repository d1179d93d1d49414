/*
 * Records a share as the analytics event "share", whose value is newsId and platform joined by a
 * comma, e.g. "55,WEIXIN".
 */
package net.dravator.temp.help;

import android.content.Context;

import org.xinhua.analytics.analytics.AnalyticsAgent;

public class UtilsMethod {
	public static void submitShareLog(Context context, String newsId, String platform) {
		AnalyticsAgent.onEvent(context, "share", newsId + "," + platform);
	}
}

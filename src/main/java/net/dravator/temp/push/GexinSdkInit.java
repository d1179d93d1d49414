/*
 * Starts the Getui push SDK with the application context, so no activity is passed on.
 */
package net.dravator.temp.push;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GexinSdkInit {
	public static void geXinSdkinit(Context context) {
		PushManager.getInstance().initialize(context.getApplicationContext());
	}
}

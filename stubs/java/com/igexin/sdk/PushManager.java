package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Getui push SDK: initialize only logs. */
public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	/**
	 * Only logs; the Getui SDK starts its push service here.
	 */
	public void initialize(Context context) {
		Log.i("PushManager", "initialize " + context.getPackageName());
	}
}

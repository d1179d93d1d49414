package com.tencent.mm.sdk.openapi;

import android.content.Intent;

/** Stand-in for the WeChat SDK's API interface. */
public interface IWXAPI {
	/**
	 * The WeChat SDK's IWXAPI also has registerApp and sendReq.
	 */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}

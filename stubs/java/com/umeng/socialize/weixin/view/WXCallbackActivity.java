package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/** Stand-in for the Umeng share SDK's WeChat callback activity. */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * Empty here; Umeng's class passes the response on to its WeChat handler.
	 */
	@Override
	public void onResp(BaseResp resp) {
	}
}

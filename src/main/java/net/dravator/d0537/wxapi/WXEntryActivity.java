/*
 * Receives the result of a WeChat share. On creation it builds a WeChat API handle and hands it
 * the launching intent, and the SDK then calls back onReq or onResp on this activity. onResp turns
 * the response code into a toast message. On success it also sends a share record to the server
 * through a RequestAction and logs the share with the news id held by WXData. The activity then
 * finishes.
 */
package net.dravator.d0537.wxapi;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import net.dravator.temp.action.BaseAction;
import net.dravator.temp.action.RequestAction;
import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.StatusModel;
import net.dravator.temp.data.TempHttpParams;
import net.dravator.temp.dialog.ToastView;
import net.dravator.temp.help.UtilsMethod;

public class WXEntryActivity extends WXCallbackActivity {
	private RequestAction shareAction;
	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The second argument is the app id, taken from index 5 of the config array. False turns
		// off the SDK's signature check.
		api = WXAPIFactory.createWXAPI(this, TempHttpParams.appConfing[5],
				false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		super.onReq(req);
	}

	@Override
	public void onResp(BaseResp resp) {
		String result = "";
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = "分享成功";
			submitShare();
			UtilsMethod.submitShareLog(this, WXData.getInstance()
					.getNewsId(), ""
					+ SHARE_MEDIA.WEIXIN);
			break;
		case BaseResp.ErrCode.ERR_COMM:
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = "取消分享";
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "分享失败";
			break;
		default:
			break;
		}
		ToastView.showToast(result);
		// The callback activity closes whatever the outcome, so on success this runs just after
		// the share request has been started.
		finish();
	}

	private void submitShare() {
		shareAction = new RequestAction(this);
		shareAction.setTaskListener(new BaseAction.TaskListener() {

			@Override
			public void onPreExecute() {

			}

			@Override
			public void onPostExecute() {
				// The response has already been parsed into StatusModel, the target class set
				// below, and its message is toasted. A null result shows nothing.
				Object object = shareAction.getData();
				if (object != null) {
					StatusModel model = (StatusModel) object;
					ToastView.showToast(model.getMsg());
				}

			}

		});
		RequestpPara para = new RequestpPara();
		para.getPara().put("action", "Other/SetShare");
		// The news id is read from WXData when the response arrives, not when the share was
		// started.
		para.getPara().put("id", WXData.getInstance().getNewsId());
		para.setTargetClass(StatusModel.class);
		para.isCache = false;
		para.setCacheKey("General/GetShowById");
		para.isIndepenAnalysis = false;
		shareAction.setRequestpPara(para);
		shareAction.execute(true);
	}
}

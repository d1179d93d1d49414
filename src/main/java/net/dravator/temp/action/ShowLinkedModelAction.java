/*
 * Sets up RequestAction for paged lists of ShowLinkedModel and hands callers the inner list.
 */
package net.dravator.temp.action;

import android.content.Context;

import java.util.HashMap;

import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.bean.ShowLinkedModelList;

public class ShowLinkedModelAction extends RequestAction {

	public ShowLinkedModelAction(Context context) {
		super(context);
	}

	/**
	 * Copies params into a new RequestpPara with paging on. Caching stays off and no cache key is
	 * set.
	 */
	public void setRequestParams(HashMap<String, Object> params) {
		RequestpPara para = new RequestpPara();
		para.getPara().putAll(params);
		para.isPage = true;
		para.setTargetClass(ShowLinkedModelList.class);
		setRequestpPara(para);
	}

	@Override
	public Object getData() {
		Object data = super.getData();
		// The inner list, or null when the request produced nothing.
		return data == null ? null : ((ShowLinkedModelList) data).getData();
	}
}

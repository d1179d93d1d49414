/*
 * Shares a news item as plain text through the system chooser. Before opening the chooser, it
 * stores the item's id in the WXData singleton.
 */
package net.dravator.temp.help;

import android.content.Context;
import android.content.Intent;

import net.dravator.d0537.wxapi.WXData;
import net.dravator.temp.bean.NewsDetailModel;

public class ShareUtil {
	private Context context;

	private ShareUtil(Context context) {
		this.context = context;
	}

	/**
	 * Not a singleton: each call makes a new instance bound to the given context.
	 */
	public static ShareUtil getStance(Context context) {
		return new ShareUtil(context);
	}

	public void shareNews(NewsDetailModel model, String newsId) {
		WXData.getInstance().setNewsId(newsId);
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_SUBJECT, model.getTitle())
				.putExtra(Intent.EXTRA_TEXT, model.getTitle() + " " + model.getShortUrl());
		context.startActivity(Intent.createChooser(intent, "分享"));
	}
}

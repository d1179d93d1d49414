/*
 * Keeps one shared instance whose news id one caller sets and another reads back later.
 */
package net.dravator.d0537.wxapi;

public class WXData {
	private static final WXData instance = new WXData();
	private String newsId;

	public static WXData getInstance() {
		return instance;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
}

/*
 * Read-only news item; its fields are protected so subclasses such as NewsDetailModel can set
 * them.
 */
package net.dravator.temp.bean;

public class NewsModel {
	protected int id;
	protected String title;
	protected String imgUrl;
	protected String shortUrl;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getShortUrl() {
		return shortUrl;
	}
}

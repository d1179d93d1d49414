/*
 * Adds setters for title, imgUrl and shortUrl to NewsModel; id still has no setter.
 */
package net.dravator.temp.bean;

public class NewsDetailModel extends NewsModel {
	public void setTitle(String title) {
		this.title = title;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setShortUrl(String shortUrl) {
		this.shortUrl = shortUrl;
	}
}

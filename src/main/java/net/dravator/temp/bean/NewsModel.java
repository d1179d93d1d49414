package net.dravator.temp.bean;

public class NewsModel {
	private int id;
	private String title;
	private String imgUrl;
	private String shortUrl;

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

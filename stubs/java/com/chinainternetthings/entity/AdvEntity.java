package com.chinainternetthings.entity;

/** Stand-in for the ad entity library's item. */
public class AdvEntity {
	private String id;
	private String imgUrl;
	private String title;

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

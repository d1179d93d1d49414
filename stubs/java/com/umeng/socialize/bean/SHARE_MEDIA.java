package com.umeng.socialize.bean;

/** Stand-in for the Umeng share SDK's platform list. */
public enum SHARE_MEDIA {
	/**
	 * Only WEIXIN; Umeng's enum lists many more platforms.
	 */
	WEIXIN
}

/*
 * Carries one request's setup for RequestAction: the query map, the class Gson should build, the
 * cache key and three switches.
 */
package net.dravator.temp.bean;

import java.util.HashMap;

public class RequestpPara {
	/**
	 * getPara returns this live map, so callers change it in place.
	 */
	private HashMap<String, Object> para = new HashMap<String, Object>();
	private Class<?> targetClass;
	private String cacheKey;
	/**
	 * All three flags start false: no caching, no paging, and Gson parsing.
	 */
	public boolean isCache;
	public boolean isPage;
	public boolean isIndepenAnalysis;

	public HashMap<String, Object> getPara() {
		return para;
	}

	public Class<?> getTargetClass() {
		return targetClass;
	}

	public void setTargetClass(Class<?> targetClass) {
		this.targetClass = targetClass;
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}
}

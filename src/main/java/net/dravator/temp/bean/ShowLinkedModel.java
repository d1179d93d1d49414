/*
 * A linked entry from which TemplateLogic picks a screen or fragment, using showModuleType.
 */
package net.dravator.temp.bean;

import java.io.Serializable;

/**
 * Serializable so it can travel in a Bundle as the "data" extra.
 */
public class ShowLinkedModel implements Serializable {
	private int id;
	private String title;
	private String imgUrl;
	private String outLink;
	/**
	 * Compared with string codes such as "11001" in TemplateLogic.
	 */
	private String showModuleType;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getOutLink() {
		return outLink;
	}

	public void setOutLink(String outLink) {
		this.outLink = outLink;
	}

	public String getShowModuleType() {
		return showModuleType;
	}

	public void setShowModuleType(String showModuleType) {
		this.showModuleType = showModuleType;
	}
}

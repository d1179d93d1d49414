/*
 * Holds the news list under data, the shape HomeListParse asks Gson to build.
 */
package net.dravator.temp.bean;

import java.util.ArrayList;

public class NewsModelList {
	private ArrayList<NewsModel> data;

	public ArrayList<NewsModel> getData() {
		return data;
	}
}

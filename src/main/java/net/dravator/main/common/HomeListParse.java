/*
 * Turns a JSON string into a NewsModelList with Gson; malformed JSON makes Gson throw.
 */
package net.dravator.main.common;

import com.google.gson.Gson;

import net.dravator.temp.bean.NewsModelList;

public class HomeListParse {
	public static NewsModelList AdvRotationParse(String result) {
		return new Gson().fromJson(result, NewsModelList.class);
	}
}

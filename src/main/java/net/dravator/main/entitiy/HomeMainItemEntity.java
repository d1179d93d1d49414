/*
 * One section: a key string and its ShowLinkedModel entries. Both fields have getters only and
 * stay null until something outside the class fills them.
 */
package net.dravator.main.entitiy;

import java.util.ArrayList;

import net.dravator.temp.bean.ShowLinkedModel;

public class HomeMainItemEntity {
	private String key;
	private ArrayList<ShowLinkedModel> data;

	public String getKey() {
		return key;
	}

	public ArrayList<ShowLinkedModel> getData() {
		return data;
	}
}

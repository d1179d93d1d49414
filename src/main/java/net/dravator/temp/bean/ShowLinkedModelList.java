/*
 * Holds ShowLinkedModel entries under data; ShowLinkedModelAction parses into it and then unwraps
 * it.
 */
package net.dravator.temp.bean;

import java.util.ArrayList;

public class ShowLinkedModelList {
	private ArrayList<ShowLinkedModel> data;

	public ArrayList<ShowLinkedModel> getData() {
		return data;
	}
}

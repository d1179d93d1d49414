/*
 * Wraps a list of HomeMainItemEntity sections, read through getData; nothing in this class sets
 * it.
 */
package net.dravator.main.entitiy;

import java.util.ArrayList;

public class HomeMainEntity {
	private ArrayList<HomeMainItemEntity> data;

	public ArrayList<HomeMainItemEntity> getData() {
		return data;
	}
}

/*
 * Adds nothing to UIBaseAdapter: each row binds the named fields of cls to the view ids, matched
 * by index.
 */
package net.dravator.main.adapter;

import android.content.Context;

import net.dravator.temp.adapter.UIBaseAdapter;

public class ConventAdapter extends UIBaseAdapter {
	public ConventAdapter(Context context, int layout, int[] viewIds, Class<?> cls, String[] fields) {
		super(context, layout, viewIds, cls, fields);
	}
}

/*
 * Generic list adapter that fills rows by reflection. The constructor resolves the named fields of
 * cls once. getView reads those fields from each row's item and loads images through Universal
 * Image Loader.
 */
package net.dravator.temp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

// 每行把对象的第 i 个字段绑定到第 i 个控件：ImageView 加载图片，其余显示文字
public class UIBaseAdapter extends BaseAdapter {
	protected Context context;
	private int layout;
	private int[] viewIds;
	private Field[] fields;
	private ArrayList<Object> list = new ArrayList<Object>();

	/**
	 * viewIds and fields are paired by index, so fields needs at least as many entries as viewIds,
	 * and every item must be an instance of cls.
	 */
	public UIBaseAdapter(Context context, int layout, int[] viewIds, Class<?> cls, String[] fields) {
		this.context = context;
		this.layout = layout;
		this.viewIds = viewIds;
		this.fields = new Field[fields.length];
		try {
			for (int i = 0; i < fields.length; i++) {
				// Finds only fields declared on cls, not inherited ones. A name that does not
				// exist makes construction fail with IllegalArgumentException.
				this.fields[i] = cls.getDeclaredField(fields[i]);
				// Lets private fields be read.
				this.fields[i].setAccessible(true);
			}
		} catch (NoSuchFieldException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * With notify false, the caller must refresh the list itself.
	 */
	public void addAll(List<?> items, boolean notify) {
		list.addAll(items);
		if (notify) {
			notifyDataSetChanged();
		}
	}

	public void clear() {
		list.clear();
		// clear always notifies, unlike addAll.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a null convertView is inflated; recycled rows are reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		for (int i = 0; i < viewIds.length; i++) {
			View view = convertView.findViewById(viewIds[i]);
			Object value;
			try {
				// An item of the wrong type makes Field.get throw IllegalArgumentException.
				value = fields[i].get(list.get(position));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
			// Any view that is not an ImageView is cast to TextView, and a null value shows as
			// empty text.
			if (view instanceof ImageView) {
				// The value is cast to String and used as the image URL, so a non-String field
				// throws ClassCastException.
				ImageLoader.getInstance().displayImage((String) value, (ImageView) view);
			} else {
				((TextView) view).setText(value == null ? "" : value.toString());
			}
		}
		return convertView;
	}
}

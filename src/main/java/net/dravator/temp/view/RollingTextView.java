/*
 * A TextView that cycles through news titles every 3000 ms on a Handler bound to the thread that
 * built the view. A click hands the currently shown NewsModel to the listener.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import net.dravator.temp.bean.NewsModel;

public class RollingTextView extends TextView {
	public interface OnRollingItemClickListener {
		void onRollingItemClick(Object value);
	}

	private ArrayList<NewsModel> data = new ArrayList<NewsModel>();
	private int index;
	private Handler handler = new Handler();
	/**
	 * Reposts itself even while data is empty, so it keeps running until stopAnim removes it.
	 */
	private Runnable rolling = new Runnable() {
		@Override
		public void run() {
			if (!data.isEmpty()) {
				// Wraps around: with three items, index goes 1, 2, 0, 1 on successive runs.
				index = (index + 1) % data.size();
				setText(data.get(index).getTitle());
			}
			handler.postDelayed(this, 3000);
		}
	};

	public RollingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(ArrayList<NewsModel> data) {
		// Keeps the caller's list itself, so later changes to that list show up here; the index
		// restarts at the first title.
		this.data = data;
		index = 0;
		setText(data.isEmpty() ? "" : data.get(0).getTitle());
	}

	public void startAnim() {
		// Removing first stops repeated startAnim calls from queueing two runnables and doubling
		// the speed.
		stopAnim();
		// The first change comes 3000 ms after starting, e.g. from the first title to the second.
		handler.postDelayed(rolling, 3000);
	}

	public void stopAnim() {
		handler.removeCallbacks(rolling);
	}

	public void setOnRollingItemClickListener(final OnRollingItemClickListener listener) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!data.isEmpty()) {
					listener.onRollingItemClick(data.get(index));
				}
			}
		});
	}
}

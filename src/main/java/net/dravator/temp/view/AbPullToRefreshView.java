/*
 * A vertical layout that puts a hidden status header above its inflated content and a "load more"
 * footer below it. A downward drag of over 100 pixels, ended while the content is scrolled to its
 * top, shows the header and calls onRefresh(true). A footer click calls onRefresh(false), and
 * onRefreshFinish hides the header again.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// 包住一个列表或网格：下拉刷新，尾部“加载更多”
public class AbPullToRefreshView extends LinearLayout {
	public interface OnRefreshListener {
		void onRefresh(boolean refresh);
	}

	public static class FooterView extends TextView {
		public FooterView(Context context) {
			super(context);
			setText("加载更多");
		}

		public void show() {
			setVisibility(VISIBLE);
		}

		public void hide() {
			setVisibility(GONE);
		}
	}

	private TextView header;
	private FooterView footer;
	private OnRefreshListener listener;
	/**
	 * Gates only footer clicks; pull-to-refresh does not read it.
	 */
	private boolean loadMoreEnable = true;
	private float downY;

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		addView(header);
		footer = new FooterView(context);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (loadMoreEnable) {
					// Needs setOnRefreshListener to have been called before the footer is clicked.
					listener.onRefresh(false);
				}
			}
		});
		// The header starts hidden until a pull shows it.
		onRefreshFinish();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Added after inflation so the footer follows the XML children; with the header added
		// first, the inflated content is child 1.
		addView(footer);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setLoadMoreEnable(boolean enable) {
		loadMoreEnable = enable;
	}

	public FooterView getFooterView() {
		return footer;
	}

	public void onRefreshFinish() {
		header.setVisibility(GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > 100
				&& !getChildAt(1).canScrollVertically(-1)) {
			// Example: down at y=50 and up at y=200 gives 150 > 100, so if child 1 cannot scroll
			// further up, a refresh starts; a 90-pixel drag does nothing.
			header.setText("正在刷新...");
			header.setVisibility(VISIBLE);
			listener.onRefresh(true);
		}
		// super still runs, so the children receive every event, including the one that started a
		// refresh.
		return super.dispatchTouchEvent(ev);
	}
}

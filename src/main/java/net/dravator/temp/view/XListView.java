/*
 * A ListView with a status header at position 0 and a "load more" footer. A downward drag of over
 * 100 pixels, released while the first visible position is 0, sets the header to refreshing and
 * calls onRefresh. A footer click calls onLoadMore, and stopRefresh resets the header text.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

// 带下拉头和“加载更多”尾的列表，头占第 0 行
public class XListView extends ListView {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private TextView header;
	private TextView footer;
	private IXListViewListener listener;
	private float downY;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		// The header and footer are not selectable, but they still count in getCount, so 15 items
		// give 17 rows and items start at position 1.
		addHeaderView(header, null, false);
		footer = new TextView(context);
		footer.setText("加载更多");
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Needs setXListViewListener to have been called before the footer is clicked.
				listener.onLoadMore();
			}
		});
		addFooterView(footer, null, false);
		stopRefresh();
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		// Hides the footer's content; its row still counts in getCount.
		footer.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		header.setText("下拉刷新");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > 100
				&& getFirstVisiblePosition() == 0) {
			// Example: down at y=40 and up at y=180 with the header row visible gives 140 > 100,
			// so a refresh starts.
			header.setText("正在刷新...");
			listener.onRefresh();
		}
		// super still runs, so scrolling and clicks work for every event, including the triggering
		// one.
		return super.dispatchTouchEvent(ev);
	}
}

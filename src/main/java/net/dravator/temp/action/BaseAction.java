/*
 * Runs a paged request off the main thread and reports back through a TaskListener. execute resets
 * or advances the page counter, a subclass does the work in request, and the result is stored for
 * getData before onPostExecute fires.
 */
package net.dravator.temp.action;

import android.os.AsyncTask;

public abstract class BaseAction {
	public interface TaskListener {
		void onPreExecute();

		void onPostExecute();
	}

	public static final int PAGE_SIZE = 15;
	private TaskListener listener;
	private Object data;
	private int pageIndex;

	/**
	 * Must be set before execute, because the task calls the listener with no null check.
	 */
	public void setTaskListener(TaskListener listener) {
		this.listener = listener;
	}

	public Object getData() {
		return data;
	}

	public boolean hasNextPage(int count) {
		// A full page means more may follow: 15 items gives true, 14 marks the last page.
		return count >= PAGE_SIZE;
	}

	// 刷新请求第 1 页，否则请求下一页；在后台请求，结果回到主线程
	public void execute(boolean isRefresh) {
		// pageIndex starts at 0, so a first call without refresh also asks for page 1; after that
		// the calls give 2, 3 and so on.
		pageIndex = isRefresh ? 1 : pageIndex + 1;
		// Copied so the background thread uses this call's page even if execute runs again.
		final int page = pageIndex;
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected void onPreExecute() {
				listener.onPreExecute();
			}

			@Override
			protected Object doInBackground(Void... params) {
				return request(page);
			}

			@Override
			protected void onPostExecute(Object result) {
				// data is set before the listener runs, so the listener reads the new result
				// through getData.
				data = result;
				listener.onPostExecute();
			}
		}.execute();
	}

	/**
	 * Called on the background thread with the page number that execute chose.
	 */
	protected abstract Object request(int page);
}

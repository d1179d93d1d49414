/*
 * Two kinds of toast: a static short text toast on the application context, and an instance toast
 * that shows an icon above text.
 */
package net.dravator.temp.dialog;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import net.dravator.temp.application.UIApplication;

public class ToastView {
	private Context context;

	public ToastView(Context context) {
		this.context = context;
	}

	public static void showToast(String text) {
		// Uses UIApplication.application, so it works only after the application's onCreate has
		// run; no Activity is needed.
		Toast.makeText(UIApplication.application, text, Toast.LENGTH_SHORT).show();
	}

	public void show(int iconRes, int textRes) {
		TextView view = new TextView(context);
		view.setText(textRes);
		// The icon goes in the top slot, above the text.
		view.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
		Toast toast = new Toast(context);
		toast.setView(view);
		toast.show();
	}
}

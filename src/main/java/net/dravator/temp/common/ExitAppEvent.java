/*
 * Double-press-to-exit check that keeps one static timestamp shared by every caller.
 */
package net.dravator.temp.common;

import android.os.SystemClock;

import net.dravator.temp.dialog.ToastView;

public class ExitAppEvent {
	private static long lastPress;

	// 2 秒内第二次按返回键才退出
	public static boolean exit() {
		// elapsedRealtime does not change when the wall clock is set.
		long now = SystemClock.elapsedRealtime();
		if (lastPress > 0 && now - lastPress <= 2000) {
			// Reset so that a third press starts a new cycle. Presses at 10,000 ms and 11,500 ms
			// exit; presses at 10,000 ms and 12,500 ms only show the toast again.
			lastPress = 0;
			return true;
		}
		lastPress = now;
		ToastView.showToast("再按一次退出");
		return false;
	}
}

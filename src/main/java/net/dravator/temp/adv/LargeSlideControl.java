/*
 * Only declares a callback that passes the position of a clicked page.
 */
package net.dravator.temp.adv;

public class LargeSlideControl {
	public interface CallBackViewPagerOnclickListener {
		void callback(int position);
	}
}

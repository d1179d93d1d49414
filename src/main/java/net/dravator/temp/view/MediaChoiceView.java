/*
 * A layout that show and hiden switch between visible and gone; GONE also frees its space in the
 * parent.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MediaChoiceView extends LinearLayout {
	public MediaChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void show() {
		setVisibility(VISIBLE);
	}

	public void hiden() {
		setVisibility(GONE);
	}
}

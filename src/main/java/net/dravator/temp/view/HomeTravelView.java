/*
 * A ViewFlipper carousel. setData replaces both the image children and the kept item list with one
 * ImageView per model, each loaded through Universal Image Loader over a placeholder background. A
 * click reports the shown child's index, which matches that item's position in getAlAdvertinfos.
 */
package net.dravator.temp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.dravator.d0954.R;
import net.dravator.temp.adv.LargeSlideControl;
import net.dravator.temp.bean.ShowLinkedModel;

public class HomeTravelView extends ViewFlipper {
	private List<Object> alAdvertinfos = new ArrayList<Object>();

	public HomeTravelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Returns the flipper itself, not a ViewPager.
	 */
	public ViewFlipper getViewPager() {
		return this;
	}

	public void setData(ArrayList<ShowLinkedModel> list) {
		// Clearing views and list together keeps them index-aligned when setData is called again.
		removeAllViews();
		alAdvertinfos.clear();
		alAdvertinfos.addAll(list);
		for (ShowLinkedModel model : list) {
			ImageView imageView = new ImageView(getContext());
			imageView.setBackgroundResource(R.drawable.home_big_bg);
			ImageLoader.getInstance().displayImage(model.getImgUrl(), imageView);
			addView(imageView);
		}
	}

	/**
	 * Restarts automatic flipping: stopFlipping and then startFlipping, so flipping is running
	 * afterwards.
	 */
	public void executeStopPlay() {
		stopFlipping();
		startFlipping();
	}

	public List<Object> getAlAdvertinfos() {
		return alAdvertinfos;
	}

	public void setViewPagerOnclickListener(final LargeSlideControl.CallBackViewPagerOnclickListener listener) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With three items shown at child 2, the listener gets 2, which is the third entry
				// of getAlAdvertinfos.
				listener.callback(getDisplayedChild());
			}
		});
	}
}

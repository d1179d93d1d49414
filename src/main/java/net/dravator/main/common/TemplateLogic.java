/*
 * Sends a ShowLinkedModel either to a new FragmentActivity screen or to the fragment that matches
 * its module type. skipToDetail wraps a NewsModel as a ShowLinkedModel and always takes the screen
 * route.
 */
package net.dravator.main.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.dravator.main.activity.FragmentActivity;
import net.dravator.main.fragment.ConventPicFragment;
import net.dravator.main.fragment.GirdNoTitleFragment;
import net.dravator.main.fragment.WapFragment;
import net.dravator.temp.activity.BaseActivity;
import net.dravator.temp.bean.NewsModel;
import net.dravator.temp.bean.ShowLinkedModel;
import net.dravator.temp.fragment.SayingFragment;

public class TemplateLogic {
	// type 1：打开 FragmentActivity；type 2：按 showModuleType 返回碎片
	public static Fragment skipToTemplate(Context context, ShowLinkedModel model, int type) {
		if (type == 1) {
			Bundle bundle = new Bundle();
			// The model travels under the "data" key as a Serializable extra, which
			// ShowLinkedModel supports.
			bundle.putSerializable("data", model);
			BaseActivity.launcher(context, FragmentActivity.class, bundle);
			// This route produces no fragment, so a caller that passes type 1 gets null.
			return null;
		}
		String moduleType = model.getShowModuleType();
		// Any type other than 1 reaches this matching. The constant is compared first, so a null
		// module type does not throw. A null or unmatched type, such as 11004, falls through to
		// the web fragment.
		if ("11001".equals(moduleType)) {
			// The int id becomes a string by concatenation, so id 7 is passed as "7".
			return new ConventPicFragment(model.getId() + "");
		} else if ("11002".equals(moduleType)) {
			return new GirdNoTitleFragment(model.getId() + "");
		} else if ("11003".equals(moduleType)) {
			return new SayingFragment();
		}
		// Default: load the model's outLink in a web view.
		return new WapFragment(model.getOutLink(), false, 1);
	}

	public static void skipToDetail(Context context, NewsModel newsModel) {
		ShowLinkedModel model = new ShowLinkedModel();
		model.setId(newsModel.getId());
		model.setTitle(newsModel.getTitle());
		model.setImgUrl(newsModel.getImgUrl());
		// The news shortUrl is carried as the outLink.
		model.setOutLink(newsModel.getShortUrl());
		model.setShowModuleType("11004");
		// Type 1 starts FragmentActivity with this model; the null it returns is ignored.
		skipToTemplate(context, model, 1);
	}
}

/*
 * Built only through getInstance. It gives the parent no id, and after the parent's own steps it
 * swaps in its own adapter and request parameters.
 */
package net.dravator.main.fragment;

import net.dravator.d0954.R;
import net.dravator.main.adapter.ConventAdapter;
import net.dravator.temp.bean.ShowLinkedModel;

// 爆料列表：单列图片加标题，按 action 请求
public class BaoliaoFragment extends GirdNoTitleFragment {
	private String action;

	private BaoliaoFragment(String action) {
		super(null);
		this.action = action;
	}

	public static BaoliaoFragment getInstance(String action) {
		return new BaoliaoFragment(action);
	}

	@Override
	protected void initAdapter() {
		// super runs first, so the adapter the parent made is replaced here.
		super.initAdapter();
		baseAdapter = new ConventAdapter(getActivity(), R.layout.conver_item_layout,
				new int[] { R.id.ivLvyouImg, R.id.tvLvyouName }, ShowLinkedModel.class, new String[] { "imgUrl", "title" });
		// A single column makes the grid read as a list.
		gridView.setNumColumns(1);
		gridView.setAdapter(baseAdapter);
	}

	@Override
	protected void onloadData() {
		super.onloadData();
		// Removes any id the parent step put in and adds action in its place. The cache key is
		// also action, so each action caches its pages separately.
		para.getPara().remove("id");
		para.getPara().put("action", action);
		para.setCacheKey(action);
	}
}

/*
 * Shows a web page: onCreateView builds a WebView and loads the url given to the constructor.
 */
package net.dravator.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WapFragment extends Fragment {
	private String url;

	public WapFragment(String url, boolean isShowTitle, int type) {
		this.url = url;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new WebView is made on every onCreateView, so page state is lost whenever the view is
		// rebuilt.
		WebView webView = new WebView(getActivity());
		// A plain WebViewClient keeps followed links inside this WebView instead of passing them
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
		return webView;
	}
}

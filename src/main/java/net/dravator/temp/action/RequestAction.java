/*
 * Does the background work as an HTTP GET to TempHttpParams.baseUrl, built from a RequestpPara,
 * with a SharedPreferences fallback keyed by cache key and page. The response text is then parsed
 * either by the IndepenAnalysis callback or by Gson into the para's target class. setRequestpPara
 * must be called before execute.
 */
package net.dravator.temp.action;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.dravator.temp.bean.RequestpPara;
import net.dravator.temp.data.TempHttpParams;

public class RequestAction extends BaseAction {
	/**
	 * Custom parser, used when isIndepenAnalysis is set.
	 */
	public interface IndepenAnalysis {
		Object parseData(String result);
	}

	private Context context;
	private RequestpPara para;
	private IndepenAnalysis indepenAnalysis;

	public RequestAction(Context context) {
		this.context = context;
	}

	public void setRequestpPara(RequestpPara para) {
		this.para = para;
	}

	public void setIndepenAnalysis(IndepenAnalysis indepenAnalysis) {
		this.indepenAnalysis = indepenAnalysis;
	}

	@Override
	protected Object request(int page) {
		// A copy is taken so the paging keys added below stay out of the caller's parameter map.
		HashMap<String, Object> params = new HashMap<String, Object>(para.getPara());
		if (para.isPage) {
			// pageIndex is the page from execute. pageSize defaults to PAGE_SIZE, 15, unless the
			// caller already set one.
			params.put("pageIndex", page);
			if (!params.containsKey("pageSize")) {
				params.put("pageSize", PAGE_SIZE);
			}
		}
		SharedPreferences cache = context.getSharedPreferences("request_cache", Context.MODE_PRIVATE);
		// For example cache key "news" and page 2 give "news_2"; a null cache key gives "null_2".
		String cacheKey = para.getCacheKey() + "_" + page;
		String result;
		try {
			// The query is built as baseUrl?k=v&k=v& with the trailing & kept. Values are
			// URL-encoded and keys are not, and HashMap order leaves the parameter order
			// unspecified.
			StringBuilder url = new StringBuilder(TempHttpParams.baseUrl).append('?');
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				url.append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")).append('&');
			}
			InputStream in = new URL(url.toString()).openStream();
			// The \A delimiter makes Scanner return the whole stream as one token. An empty body
			// throws NoSuchElementException and lands in the catch.
			result = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			in.close();
			// Only successful responses are stored, each one overwriting the earlier copy under
			// the same key.
			if (para.isCache) {
				cache.edit().putString(cacheKey, result).commit();
			}
		} catch (Exception e) {
			// 请求失败时读缓存
			result = para.isCache ? cache.getString(cacheKey, null) : null;
		}
		// Null means the request failed and no cached copy was used.
		if (result == null) {
			return null;
		}
		if (para.isIndepenAnalysis) {
			return indepenAnalysis.parseData(result);
		}
		// Gson parse errors are not caught here, so they escape the background task.
		return new Gson().fromJson(result, para.getTargetClass());
	}
}

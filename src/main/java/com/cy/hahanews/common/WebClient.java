/*
 * Wraps AsyncHttpClient GET requests and hands each outcome to ICallBack callbacks as Json
 * objects. The variants differ in timeout and caching. ajaxWithCatch stores successful bodies in
 * Db keyed by the URL, and on failure replays the stored body marked with error=1 and the elapsed
 * time. ajaxWithLocal prefers a stored body even when the network succeeds. ajaxString wraps raw
 * text under "value", and downLoad saves bytes through St.saveToFile. getAPNType reports the
 * active connection type.
 */
package com.cy.hahanews.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class WebClient {
	/**
	 * Same as ajaxWithCatch, but without caching; the start time is taken now so failures can
	 * report the elapsed time.
	 */
	public static void ajax(final String url,final ICallBack success,final ICallBack error) {
		ajaxWithCatch(System.currentTimeMillis(),url, success, error,false);
	}

	public static void ajaxWithCatch(final String url,final ICallBack success,final ICallBack error) {
		ajaxWithCatch(System.currentTimeMillis(),url, success, error,true);
	}
	
	/**
	 * startMs is the request start and feeds the "timeuse" value; the timeout is 15000 ms.
	 */
	public static void ajaxWithCatch(final long startMs,final String url,final ICallBack success,final ICallBack error,final boolean cache) {
		AsyncHttpClient mHttpc = new AsyncHttpClient();
		mHttpc.setTimeout(15000);
		mHttpc.get(url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (success != null) {
					if(cache)
						Db.setValue(url, new String(responseBody), 60 * 24);
					success.result(new Json(new String(responseBody)));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable throwable) {
				// 请求失败时尝试使用缓存
				if(cache){
					String json = Db.getValue(url);
					if (json.length() > 0) {
						if (success != null) {
							Json js=new Json(json);
							// Marks a cached replay with error=1 and the elapsed time, so callers
							// can show stale data together with a warning.
							js.setInt("error", 1);
							js.setInt("timeuse", (int) (System.currentTimeMillis() - startMs));
							success.result(js);
						}
						return;
					}
				}
				if (error != null) {
					// A failure after 6200 ms yields {error:1,timeuse:6200}; NewsFragment treats
					// any timeuse over 5000 as a time-out.
					error.result(new Json("{error:1,timeuse:"+(System.currentTimeMillis() - startMs)+"}"));
				}
			}
		});
	}

	/**
	 * Uses a 5000 ms timeout, and when caching is on, a stored body wins over the fresh one.
	 */
	public static void ajaxWithLocal(final String url, final ICallBack success, final ICallBack error, final boolean cache) {
		AsyncHttpClient mHttpc = new AsyncHttpClient();
		mHttpc.setTimeout(5000);
		mHttpc.get(url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A fresh body is stored and delivered only when no cached entry exists for this
				// URL.
				if(cache){
					String json = Db.getValue(url);
					if (json.length() > 0) {
						if (success != null) {
							success.result(new Json(json));
						}
						return;
					}
				}
				
				if (success != null) {
					if(cache)
						Db.setValue(url, new String(responseBody), 24 * 60);
					success.result(new Json(new String(responseBody)));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable throwable) {
				if(cache){
					String json = Db.getValue(url);
					if (json.length() > 0) {
						if (success != null) {
							success.result(new Json(json));
						}
						return;
					}
				}
				if (error != null) {
					error.result(new Json("{error:1}"));
				}
			}
		});
	}

	public static void ajax(final String url, final ICallBack success) {
		ajax(url, success, null);
	}

	/**
	 * Failure is reported through success with an empty Json, so a missing "value" key marks the
	 * failure.
	 */
	public static void ajaxString(final String url, final ICallBack success,
			final ICallBack error) {
		AsyncHttpClient mHttpc = new AsyncHttpClient();
		mHttpc.setTimeout(5000);
		mHttpc.get(url, null, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (success != null) {
					Json json = new Json();
					json.setString("value", new String(responseBody));
					success.result(json);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable throwable) {
				if (success != null) {
					success.result(new Json());
				}
			}
		});
	}

	public static void downLoad(final String url, final String path,
			final String fileName, final ICallBack success, final ICallBack error) {
		if (url.indexOf("http://") < 0 && url.indexOf("https://") < 0 && success != null) {
			success.result(new Json("{success:1,fullpath:\"" + path
					+ fileName + "\"}"));
		} else {
			AsyncHttpClient mHttpc = new AsyncHttpClient();
			mHttpc.get(url, null, new AsyncHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					St.saveToFile(responseBody, path, fileName);
					if (success != null) {
						success.result(new Json("{success:1,fullpath:\"" + path
								+ fileName + "\"}"));
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable throwable) {
					if (error != null) {
						error.result(new Json("{error:1}"));
					}
				}
			});
		}
	}

	/**
	 * 获取网络状态
	 * 
	 * @param context
	 *            上下文
	 * @return 1 wifi连接
	 *         2 移动网络连接
	 *         -1 无网络
	 */

	@SuppressLint("DefaultLocale")
	public static int getAPNType(Context context) {
		// Returns -1 when there is no active network, and also for any type other than mobile or
		// Wi-Fi.
		int netType = -1;
		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
		if (networkInfo == null)
			return netType;
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE)
			netType = 2;
		else if (nType == ConnectivityManager.TYPE_WIFI)
			netType = 1;
		return netType;
	}
}

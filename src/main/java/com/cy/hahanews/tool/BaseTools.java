/*
 * Static helpers for the news app. They cover screen width, up and down vote lookups, and
 * read-news records in the Db tables. They also fetch hot news sorted by day hits, post system
 * notifications and remove duplicates from Json arrays. findHotNews stores its callback in a
 * shared static field, and doAjax reads that field about a second later on the main thread, so a
 * later call replaces the callback of an earlier pending one. changeReadDB moves old per-URL read
 * markers into the read table through setReadNewsIds.
 */
package com.cy.hahanews.tool;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.rule.AjaxDao;
import com.jx.hehequwen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class BaseTools {

	/**
	 * Holds the last callback passed to findHotNews; doAjax skips reporting while it is null.
	 */
	static ICallBack noticeCallBack;

	public static final int getWindowsWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;// 获取当前屏幕的宽度
	}

	/**
	 * Returns true when nothing non-empty is stored under newsid + "_ding"; for newsid a'b the
	 * queried key is 'a''b_ding'.
	 */
	public static boolean getDing(String newsid) {
		// 转义单引号，防止SQL注入
		String isDing = Db
				.getFirst("select value from kv where key='" + String.valueOf(newsid).replace("'", "''") + "_ding'");
		return TextUtils.isEmpty(isDing);
	}

	/**
	 * Same lookup as getDing with suffix _cai; true means no value is stored.
	 */
	public static boolean getCai(String newsid) {
		// 转义单引号，防止SQL注入
		String isCai = Db
				.getFirst("select value from kv where key='" + String.valueOf(newsid).replace("'", "''") + "_cai'");
		return TextUtils.isEmpty(isCai);
	}

	public static void findHotNews(ICallBack callback) {
		noticeCallBack = callback;

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();
				// The handler is bound to the main looper, so doAjax runs on the main thread about
				// one second later, whatever this thread does next.
				handler.sendEmptyMessageDelayed(0, 1000);
				// The message goes to the main looper, so this loop has nothing to wait for.
				Looper.myLooper().quit();
				Looper.loop();
			}
		});
		thread.start();

	}

	private static Handler handler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				doAjax();
			}
		}
	};

	private static void doAjax() {
		AjaxDao.getNews(1, 1, new ICallBack() {

			@Override
			public void result(Json json) {
				ArrayList<Json> list = new ArrayList<Json>();
				for (Json news : json.getJSonArray("items")) {

					list.add(news);
				}
				try {
					// Sorts by dayhits, highest first: 5, 9, 5 becomes 9, 5, 5, and equal counts
					// keep their order because Collections.sort is stable.
					Collections.sort(list, new Comparator<Json>() {
						public int compare(Json lhs, Json rhs) {
							return lhs.getInt("dayhits") == rhs
									.getInt("dayhits") ? 0 : lhs
									.getInt("dayhits") > rhs.getInt("dayhits") ? -1
									: 1;
						}
					});
					Json[] array = list.toArray(new Json[list.size()]);

					Json rjson = new Json();
					rjson.setJSonArray("items", array);
					if (noticeCallBack != null)
						noticeCallBack.result(rjson);
				} catch (Exception e) {
				}

			}
		}, null);
	}

	@SuppressWarnings("deprecation")
	public static void sendNotification(Context context, String ticker,
			String title, Class<?> act, String url, String data_json) {

		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		int icon = R.drawable.ic_launcher;
		CharSequence tickerText = ticker;
		long when = System.currentTimeMillis();
		Notification notification = new Notification(icon, tickerText, when);
		Intent notificationIntent = new Intent(context, act);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Tells the target activity it was opened from a notification (notification=1, back=0) and
		// carries the url and json; FLAG_ONE_SHOT below lets the pending intent fire only once.
		notificationIntent.putExtra("notification", 1);
		notificationIntent.putExtra("url", url);
		notificationIntent.putExtra("json", data_json);
		notificationIntent.putExtra("back", 0);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_ONE_SHOT);
		notification.defaults |= Notification.DEFAULT_SOUND;
		// Plain assignment leaves only auto-cancel, so a tap dismisses the notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, ticker, title, contentIntent);
		// The id is always 1, so each call replaces the notification still shown.
		mNotificationManager.notify(1, notification);
		St.onEvent(context, "通过推送启动App", title, url);
	}

	/**
	 * 去重
	 */

	public static Json[] array_unique(Json[] json) {

		// Keeps the first occurrence of each element in input order, comparing through contains
		// and Json.equals: [a, b, a] gives [a, b].
		List<Json> list = new LinkedList<Json>();
		int i;

		for (i = 0; i < json.length; i++) {
			if (!list.contains(json[i])) {
				list.add(json[i]);
			}
		}
		return list.toArray(new Json[list.size()]);
	}

	// 读到的新闻

	public static String getReadNewsIds() {
		Json[] itemsFromRead = Db.queryRead();
		String itemsjson = "";
		// Each id is followed by a comma: ids 3 and 7 give "3,7,", and an empty table gives "".
		for (int i = 0; i < itemsFromRead.length; i++) {
			itemsjson += itemsFromRead[i].getString("newsid") + ",";
		}
		return itemsjson;
	}

	public static void setReadNewsIds(String newsid) {
		// The check means each newsid enters the read table once.
		if (!Db.findFromRead(newsid)) {
			Db.insertIntoRead(newsid);
		}

	}

	/**
	 * 将kv表中旧格式的已读新闻标记转换到已读新闻表中
	 */
	public static void changeReadDB() {
		// On a background thread, parses every kv value as JSON with an items array; an item whose
		// url + "read" key holds a value is recorded by newsid, and that kv key is deleted.
		new Thread() {
			public void run() {
				Json[] jsonAll = Db.getItemsFromKv();
				for (int i = 0; i < jsonAll.length; i++) {
					String itemsjson = jsonAll[i].getString("value");
					Json json = new Json(itemsjson);
					Json[] items = json.getJSonArray("items");
					for (int j = 0; j < items.length; j++) {
						Json jsonItem = items[j];
						String url = jsonItem.getString("url");
						String newsid = jsonItem.getString("newsid");
						String readIds = Db.getValue(url + "read", "1");
						if (!TextUtils.isEmpty(readIds)) {
							// 添加到新的表并删除老的
							setReadNewsIds(newsid);
							Db.deleteFromKv(url + "read");
						}
					}

				}
			};
		}.start();
	}

}

/*
 * Each helper is static and keeps no state. Failures in number and date parsing, version lookup
 * and raw reads become a fallback value or a log line instead of an exception.
 */
package com.cy.hahanews.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small shared helpers: logging, numbers, dates, hashes, request tails, files and events.
 */
public class St {
	private static final String TAG = "com.cy.hahanews";
	private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static void OutPutLog(String message) {
		Log.i(TAG, message);
	}

	public static void writeLog(String message) {
		Log.d(TAG, message);
	}

	/** 0 for empty text or text that is not a whole number. */
	public static int toInteger(String text) {
		try {
			// Null text also gives 0, because its NullPointerException is caught with the rest. A
			// number outside int range, such as "2147483648", also gives 0.
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	/** Whole seconds from ms until now. */
	public static long secondWith(long ms) {
		// Integer division drops the remainder, e.g. 1999 ms ago gives 1. A time in the future
		// gives a negative count.
		return (System.currentTimeMillis() - ms) / 1000;
	}

	/** The request tail naming the app's package and version, e.g. "&package=a.b&version=1.0". */
	public static String getPVM(Context context) {
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			OutPutLog(e.toString());
		}
		// The result starts with "&" so it can follow fields already in a query or form body. A
		// failed lookup leaves the version empty, as in "&version=".
		return "&package=" + context.getPackageName() + "&version=" + version;
	}

	public static String getAdvtPVM(Context context) {
		return getPVM(context);
	}

	/** 32 lowercase hex characters. */
	public static String Md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// The mask turns each byte into 0..255, so "%02x" always writes exactly two
				// digits, e.g. -1 becomes "ff".
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** "yyyy-MM-dd HH:mm:ss", which sorts as text in time order. */
	public static String getDateString(Date date) {
		return getDateString(date, DATE_PATTERN);
	}

	public static String getDateString(Date date, String pattern) {
		// A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
		// not safe to share across threads. Locale.US keeps the digits ASCII.
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	/** Reads "yyyy-MM-dd HH:mm:ss"; text that does not parse gives now. */
	public static Date getDate(String text) {
		try {
			return new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text);
		} catch (Exception e) {
			return new Date();
		}
	}

	public static void onEvent(Context context, String category, String action, String label) {
		DataStatistics.onEvent(context, category, action, label, null);
	}

	public static Json[] concat(Json[] first, Json[] second) {
		Json[] all = new Json[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}

	public static int getNetWorkType(Context context) {
		return WebClient.getAPNType(context);
	}

	/** Puts the drawable, sized w by h, left of the query's TextView text. */
	public static void tvLeft(AQuery aq, int drawableId, int w, int h) {
		TextView tv = aq.getTextView();
		Drawable drawable = tv.getResources().getDrawable(drawableId);
		drawable.setBounds(0, 0, w, h);
		// setCompoundDrawables draws a drawable only once its bounds are set, which is why
		// setBounds comes first.
		tv.setCompoundDrawables(drawable, null, null, null);
	}

	public static String stringFromRaw(Context context, int rawId) {
		try {
			InputStream is = context.getResources().openRawResource(rawId);
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = is.read(buffer)) != -1) {
				os.write(buffer, 0, len);
			}
			is.close();
			// All chunks are gathered before decoding, so a multi-byte UTF-8 character split
			// across two 4096-byte reads still decodes correctly.
			return os.toString("UTF-8");
		} catch (IOException e) {
			OutPutLog(e.toString());
			return "";
		}
	}

	public static void saveToFile(byte[] bytes, String path, String fileName) {
		try {
			// The two parts are joined as they stand, so path needs a trailing separator, e.g.
			// "/sdcard/news/" with "a.png".
			File file = new File(path + fileName);
			file.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(bytes);
			fos.close();
		} catch (IOException e) {
			OutPutLog(e.toString());
		}
	}
}

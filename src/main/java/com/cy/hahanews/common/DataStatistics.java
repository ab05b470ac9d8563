/*
 * Records each usage event twice: as a text row in the one-column onevent table of
 * fileobserver.db, and as a Google Analytics hit through EasyTracker. Every public event and
 * activity method calls init first, which opens the shared database once and creates the table.
 * execSQL, query and createTables(db, sql) use the static db directly, so they throw a
 * NullPointerException if init has not run yet. getAllOnEvent reads the local rows back as Json
 * objects.
 */
package com.cy.hahanews.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.Map;

public class DataStatistics {
	/**
	 * Opened lazily by init and then shared by every static method for the life of the process.
	 */
	private static SQLiteDatabase db;
	/**
	 * Holds the last value read by getTestSwitch and is kept when the lookup fails.
	 */
	public static boolean TEST_SWITCH = false;
	
	public static void onEvent(Context context, String msg) {
		init(context);
		DataStatistics.execSQL("INSERT INTO onevent VALUES(?)", new Object[] { "点击" + msg });
		
		//Google Analytics
		EasyTracker easyTracker = EasyTracker.getInstance(context);
		easyTracker.send(MapBuilder.createEvent("点击", msg, null, null).build());
	}

	public static void onEvent(Context context, String category, String action,
			String lable, Long values) {
		init(context);
		
		// Only non-empty parts are joined, with no separator. For example, category "news", action
		// "open", a null label and values 3 give "点击newsopen3". A values of zero or less is left
		// out.
		String str = "";
		if(category!=null && category.length()>0)
			str += category;
		if(action!=null && action.length()>0)
			str += action;
		if(lable!=null && lable.length()>0)
			str += lable;
		if(values!=null && values>0)
			str += values;
		DataStatistics.execSQL("INSERT INTO onevent VALUES(?)", new Object[] { "点击" + str });
		//Google Analytics
		EasyTracker easyTracker = EasyTracker.getInstance(context);
		easyTracker.send(MapBuilder.createEvent(category, action, lable, values).build());
	}

	public static void onEvent(Context context, Map<String, String> map) {
		init(context);
		// The local row is written only for a non-null map, but the map is passed to EasyTracker
		// either way.
		if (map != null) {
			
			St.writeLog("datastaticstics onevent de map" + map.toString());
			DataStatistics.execSQL("INSERT INTO onevent VALUES(?)",
					new Object[] { "点击" + map.toString() });
		}
		EasyTracker.getInstance(context).send(map);
	}

	public static void onActivityStart(Activity activity) {
		if (activity != null) {
			init(activity);
			DataStatistics.execSQL("INSERT INTO onevent VALUES(?)",
					new Object[] { activity.getLocalClassName() + "开启" });
			EasyTracker easyTracker = EasyTracker.getInstance(activity);
			easyTracker.activityStart(activity);
		}
	}

	public static void onActivityStop(Activity activity) {
		if (activity != null) {
			init(activity);
			DataStatistics.execSQL("INSERT INTO onevent VALUES(?)",
					new Object[] { activity.getLocalClassName() + "关闭" });
			EasyTracker.getInstance(activity).activityStop(activity);
		}
	}
	
	public static Json[] getAllOnEvent() {
		// Since the table has one column, DISTINCT collapses repeated event strings into a single
		// row.
		return DataStatistics.query("SELECT DISTINCT* from onevent");
	}
	
	public static void init(Context context) {
		if (db == null) {
			db = context.openOrCreateDatabase("fileobserver.db", Context.MODE_PRIVATE,
					null);
			DataStatistics.createTables(db);
		}
	}
	
	public static boolean getTestSwitch(Context context) {
		try {
			init(context);

			ApplicationInfo activityInfo = context
					.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// A missing key reads as false. If the manifest has no meta-data at all, metaData is
			// null and the exception is not caught here.
			TEST_SWITCH = activityInfo.metaData.getBoolean("testswitch");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return TEST_SWITCH;
	}
	
	private static void createTables(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS onevent (path VARCHAR)");
	}

	/**
	 * Runs whatever statement it is given on the shared database.
	 */
	public static void createTables(SQLiteDatabase db,String createSql) {
		db.execSQL(createSql);
	}
	
	public static void execSQL(String sql) {
		db.execSQL(sql);
	}

	public static void execSQL(String sql, Object[] bindArgs) {
		db.execSQL(sql, bindArgs);
	}

	public static Json[] query(String sql, Object[] bindArgs) {

		ArrayList<Json> items = new ArrayList<Json>();
		try {
			// Runs the query once and discards the cursor, ignoring any exception. The second run
			// below throws on the same error.
			db.rawQuery(sql, null).close();
		} catch (Exception e) {
		}

		Cursor cursor = db.rawQuery(sql, null);
		int i = 0;
		// Each row becomes one Json, with every column stored as a string under its column name.
		while (cursor.moveToNext()) {
			Json item = new Json();
			for (i = 0; i < cursor.getColumnCount(); i++) {
				item.setString(cursor.getColumnName(i), cursor.getString(i));
			}
			items.add(item);
		}
		Json[] returnJson = new Json[items.size()];
		for (i = 0; i < returnJson.length; i++) {
			returnJson[i] = items.get(i);
		}

		cursor.close();
		return returnJson;
	}

	public static Json[] query(String sql) {
		return query(sql, null);
	}

}

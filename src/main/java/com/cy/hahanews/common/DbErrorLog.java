/*
 * Keeps a private SQLite database with one table, cy_errorlog, for recorded errors. init opens it
 * once and creates the table; every other method uses the static db and so needs init to have run.
 * query and getFirst catch failures and log them through St.OutPutLog, while execSQL lets them
 * propagate.
 */
package com.cy.hahanews.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DbErrorLog {

	private static SQLiteDatabase db;

	public static void init(Context context) {
		if (db == null) {
			db = context.openOrCreateDatabase("cy_errorlog.db",
					Context.MODE_PRIVATE, null);
			DbErrorLog.createTables(db);
		}
	}

	private static void createTables(SQLiteDatabase db) {
		// Gives the columns id (auto-increment key), errortype, error_content, error_time and
		// invalid.
		db.execSQL(String.format(
				"create table if not exists %s (%s INTEGER primary key autoincrement,%s VARCHAR,%s TEXT,%s VARCHAR, %s VARCHAR)",
				"cy_errorlog", "id", "errortype", "error_content", "error_time", "invalid"));
	}

	public static void execSQL(String sql) {
		db.execSQL(sql);
	}

	public static void execSQL(String sql, Object[] bindArgs) {
		db.execSQL(sql, bindArgs);
	}

	public static Json[] query(String sql, String[] bindArgs) {

		ArrayList<Json> items = new ArrayList<Json>();
		int i = 0;
		try {
			Cursor cursor = db.rawQuery(sql, bindArgs);
			// If a row fails partway through, the rows read so far are still returned and the
			// cursor is not closed.
			while (cursor.moveToNext()) {
				Json item = new Json();
				for (i = 0; i < cursor.getColumnCount(); i++) {
					item.setString(cursor.getColumnName(i), cursor.getString(i));
				}
				items.add(item);
			}
			cursor.close();
		} catch (Exception e) {
			St.OutPutLog(e.toString());
		}

		Json[] returnJson = new Json[items.size()];
		for (i = 0; i < returnJson.length; i++) {
			returnJson[i] = items.get(i);
		}

		return returnJson;
	}

	public static Json[] query(String sql) {
		return query(sql, null);
	}

	public static String getFirst(String sql, String[] bindArgs) {
		// Returns "" when there is no row or the query fails.
		String result = "";
		try {
			Cursor localCursor = db.rawQuery(sql, bindArgs);
			if (localCursor.moveToNext()) {
				result = localCursor.getString(0);
			}
			localCursor.close();
		} catch (Exception e) {
			St.OutPutLog(e.toString());
		}

		return result;
	}

	public static String getFirst(String sql) {
		return getFirst(sql, null);
	}

}

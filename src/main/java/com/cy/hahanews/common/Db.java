/*
 * Wraps a private SQLite database with three tables: kv (a key-value cache with an expiry time),
 * hahanews_collect (collected news as JSON) and hahanews_read (ids of read news). init must run
 * once before any other method, because every method uses the static db. Writes go through
 * execSQL, which logs errors instead of throwing. Reads go through query, which returns every row
 * as a Json, or through getFirst, which returns the first column of the first row. Keys longer
 * than 32 characters are replaced by St.Md5(key) in getValue, setValue and deleteFromKv, so keys
 * passed to these methods match each other.
 */
package com.cy.hahanews.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;

public class Db {

	public static final String TABLE_HAHANEWS = "hahanews";
	/**
	 * Null until init runs. Shared by all static methods.
	 */
	private static SQLiteDatabase db;

	public static void init(Context context) {
		if (db == null) {
			db = context.openOrCreateDatabase("TABLE_HAHANEWS.db",
					Context.MODE_PRIVATE, null);
			Db.createTables(db);
		}
	}

	private static void createTables(SQLiteDatabase db) {
		// totime is VARCHAR, so the expiry checks compare the text made by St.getDateString, not
		// numeric times.
		db.execSQL("create table if not exists kv(id INTEGER PRIMARY KEY AUTOINCREMENT,key VARCHAR,value VARCHAR,totime VARCHAR)");
		// Indexes key, since every kv lookup filters on it.
		db.execSQL("CREATE INDEX IF NOT EXISTS kv_index on kv(KEY);");
		db.execSQL("create table if not exists hahanews_collect(id INTEGER PRIMARY KEY AUTOINCREMENT, newsid VARCHAR, json VARCHAR);");
		db.execSQL("create table if not exists hahanews_read(newsid VARCHAR, addtime VARCHAR);");
	}

	public static void execSQL(String sql) {
		execSQL(sql, new Object[0]);
	}

	/**
	 * Failures are only logged, so callers cannot tell whether the write happened.
	 */
	public static void execSQL(String sql, Object[] bindArgs) {
		try {
			db.execSQL(sql, bindArgs);
		} catch (Exception e) {
			Debug.outPutLog(sql + "\r\n" + e);
		}
	}

	public static Json[] query(String sql, Object[] bindArgs) {

		ArrayList<Json> items = new ArrayList<Json>();
		// Bind values are turned into strings because rawQuery accepts only String arguments. A
		// null element stays null.
		String[] args = toStringArgs(bindArgs);
		try {
			// Trial run whose cursor is closed at once. Its exception is only logged, but the
			// second rawQuery below throws on the same error.
			db.rawQuery(sql, args).close();
		} catch (Exception e) {
			Debug.outPutLog(sql + "\r\n" + e);
		}

		Cursor cursor = db.rawQuery(sql, args);
		int i = 0;
		while (cursor.moveToNext()) {
			Json item = new Json();
			for (i = 0; i < cursor.getColumnCount(); i++) {
				item.setString(cursor.getColumnName(i), cursor.getString(i));
			}
			items.add(item);
		}
		cursor.close();
		Json[] returnJson = new Json[items.size()];
		for (i = 0; i < returnJson.length; i++) {
			returnJson[i] = items.get(i);
		}
		return returnJson;
	}

	public static Json[] query(String sql) {
		return query(sql, null);
	}

	private static String[] toStringArgs(Object[] bindArgs) {
		if (bindArgs == null) {
			return null;
		}
		String[] args = new String[bindArgs.length];
		for (int i = 0; i < bindArgs.length; i++) {
			args[i] = bindArgs[i] == null ? null : bindArgs[i].toString();
		}
		return args;
	}

	/**
	 * Returns "" when there is no row or the query fails, and null when the first column holds SQL
	 * NULL.
	 */
	public static String getFirst(String sql, String[] bindArgs) {
		String result = "";

		try {
			Cursor localCursor = db.rawQuery(sql, bindArgs);
			if (localCursor.moveToNext()) {
				result = localCursor.getString(0);
			}
			localCursor.close();
		} catch (Exception e) {
			Debug.outPutLog(sql + "\r\n" + e);
		}
		return result;
	}

	public static String getFirst(String sql) {
		return getFirst(sql, null);
	}

	public static String getValue(String key) {
		if (key.length() > 32) {
			key = St.Md5(key);
		}
		// Finds only rows whose totime sorts after the current time string, so expired rows read
		// as "".
		return getFirst(
				"select value from kv where key=? and totime>?", new String[] {
						key, St.getDateString(new Date()) });
	}

	/**
	 * 存储一个key value
	 * 
	 * @param key
	 * @param value
	 * @param minutes
	 *            失效时间 ，多少分钟
	 */
	public static void setValue(String key, String value, int minutes) {
		if (key.length() > 32) {
			key = St.Md5(key);
		}
		// Deletes old rows for the key first, so each key keeps at most one row.
		Db.execSQL("delete from kv where key=?", new String[] { key });
		// minutes is widened to long before multiplying. For example, 30 gives now plus 1,800,000
		// ms.
		Date totime = new Date(new Date().getTime() + 60000L * minutes);
		Db.execSQL("insert into kv (key,value,totime) values(?,?,?)",
				new String[] { key, value, St.getDateString(totime) });
	}

	public static void setValue(String key, String value) {
		// Integer.MAX_VALUE minutes is about 1.29e14 ms, which still fits in a long and
		// effectively never expires.
		setValue(key, value, Integer.MAX_VALUE);
	}
	/**
	 * 清除失效内容
	 */
	public static void clearKV(){
		Db.execSQL("delete from kv where totime<?", new String[] {
				St.getDateString(new Date())});	
	}
	public static void insertIntoCollect(String newsid, String json){
		Db.execSQL("insert into hahanews_collect (newsid, json) values (?, ?);", new Object[] { newsid, json });
	}
	public static Json[] queryCollect(){
		// Highest id first, so the most recently collected item comes first.
		return Db.query("select json from hahanews_collect order by id desc");
	}
	public static void deleteFromCollect(String newsid){
		Db.execSQL("delete from hahanews_collect where newsid = ?", new Object[] { newsid });
	}
	public static boolean findFromCollect(String newsid){
		if (newsid == null)
			return false;
		Json[] json = Db.query("select * from hahanews_collect where newsid = ?", new Object[] { newsid });
		if(json != null && json.length > 0)
			return true;
		return false;
	}
	public static boolean hasCollected(){
		Json[] json = Db.query("select * from hahanews_collect;");
		if(json != null && json.length > 0)
			return true;
		return false;
	}
	/**
	 * Returns value when a row with this key and exactly this value exists, otherwise "". totime
	 * is not checked here.
	 */
	public static String getValue(String key, String value){
		if(key.length() > 32){
			key = St.Md5(key);
		}
		String sql = "select value from kv where key=? and value=?";
		return Db.getFirst(sql, new String[] { key, value });
	}
	public static void setUID(String uid){
		// Appends a row with no totime and does not remove earlier uid rows. getValue(String)
		// never matches it because its totime is null. getUID reads it back.
		Db.execSQL("insert into kv (key, value) values ('uid' , ?);", new Object[] { uid });
	}
	public static String getUID(){
		return Db.getFirst("select value from kv where key='uid'");
	}
	public static void setDing(String newsid){
		// Marks are stored under newsid + "_ding" with no hashing and no totime, so they are found
		// only by queries that do not check expiry.
		Db.execSQL("insert into kv (key, value) values (? , '1');", new Object[] { newsid + "_ding" });
	}
	public static void setCai(String newsid){
		Db.execSQL("insert into kv (key, value) values (? , '1');", new Object[] { newsid + "_cai" });
	}
	public static void clearCollected(){
		Db.execSQL("delete from hahanews_collect");
	}
	public static void clearAllKV(){
		Db.execSQL("delete from kv");
	}
	public static void insertIntoRead(String newsid){
		// addtime holds the epoch milliseconds as a string. Inserting the same id twice adds a
		// second row.
		Db.execSQL("insert into hahanews_read (newsid, addtime) values (?, ?);",
				new Object[] { newsid, String.valueOf(System.currentTimeMillis()) });
	}
	public static Json[] queryRead(){
		return Db.query("select newsid from hahanews_read;");
	}
	public static boolean findFromRead(String newsid){
		if (newsid == null)
			return false;
		Json[] json = Db.query("select * from hahanews_read where newsid = ?", new Object[] { newsid });
		if(json != null && json.length > 0)
			return true;
		return false;
	}
	public static Json[] getItemsFromKv(){
		// Matches any value containing the text "newsid", whatever its key or expiry.
		return Db.query("select value from kv where value like '%newsid%';");
	}
	public static void deleteFromKv(String key){
		if(key.length() > 32){
			key = St.Md5(key);
		}
		Db.execSQL("delete from kv where key = ?;", new Object[] { key });
	}
}

/*
 * Wraps one JSONObject so callers never see a JSONException: reads use opt lookups, which give
 * null rather than throw, and writes go through put, which logs a failure and carries on. Equality
 * and hash both come from the printed text.
 */
package com.cy.hahanews.common;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read leniently: text that does not parse gives an empty object, and a missing
 * field reads as "", 0 or an empty array. An object that holds nothing prints as "".
 */
public class Json {
	private JSONObject obj;

	public Json() {
		obj = new JSONObject();
	}

	public Json(String text) {
		try {
			obj = new JSONObject(text);
		} catch (Exception e) {
			obj = new JSONObject();
		}
	}

	private Json(JSONObject obj) {
		this.obj = obj;
	}

	public String getString(String key) {
		Object value = obj.opt(key);
		// A JSON null also reads as "", and a number reads through its toString, e.g. 5 reads as
		// "5".
		return value == null || value == JSONObject.NULL ? "" : value.toString();
	}

	public int getInt(String key) {
		// The value is parsed from its string form, so "12" gives 12 while "abc" or 3.5 gives 0.
		return St.toInteger(getString(key));
	}

	public void setString(String key, String value) {
		put(key, value);
	}

	public void setInt(String key, int value) {
		put(key, value);
	}

	public Json[] getJSonArray(String key) {
		JSONArray array = obj.optJSONArray(key);
		if (array == null) {
			return new Json[0];
		}
		Json[] items = new Json[array.length()];
		for (int i = 0; i < items.length; i++) {
			JSONObject item = array.optJSONObject(i);
			// An element that is not an object becomes an empty Json, so the result always has the
			// array's length.
			items[i] = new Json(item == null ? new JSONObject() : item);
		}
		return items;
	}

	public void setJSonArray(String key, Json[] items) {
		JSONArray array = new JSONArray();
		for (Json item : items) {
			array.put(item.obj);
		}
		put(key, array);
	}

	private void put(String key, Object value) {
		try {
			obj.put(key, value);
		} catch (JSONException e) {
			St.OutPutLog(e.toString());
		}
	}

	public boolean isNull(String key) {
		return obj.isNull(key);
	}

	@Override
	public String toString() {
		return obj.length() == 0 ? "" : obj.toString();
	}

	@Override
	public boolean equals(Object other) {
		// Since an empty object prints as "", any two empty Json objects are equal.
		return other instanceof Json && toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}
}

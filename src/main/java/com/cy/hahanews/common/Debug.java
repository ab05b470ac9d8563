/*
 * Writes log lines under a fixed tag and times code sections through a shared map from key to
 * start time.
 */
package com.cy.hahanews.common;

import android.util.Log;

import java.util.HashMap;

public class Debug {
	private static HashMap<String,Long> timerecord=new HashMap<String, Long>();
	public static void outPutLog(String message)
	{
		Log.e("com.debug.menses", message);
	}
	public static void recordStart(String key){
		timerecord.put(key, System.currentTimeMillis());
	}
	public static void recordEnd(String key){
		// recordStart must have run with the same key, or the null start time causes a
		// NullPointerException. The start time is kept, so repeated calls all measure from it.
		outPutLog(key+"记录使用时间:"+(System.currentTimeMillis()-timerecord.get(key))+"ms");
	}
	
	public static void outPutList(Json[] list){
		for(Json json:list){
			outPutLog(json.toString());
		}
	}
}

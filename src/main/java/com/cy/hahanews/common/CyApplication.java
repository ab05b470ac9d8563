/*
 * Keeps the Application in a static field and, when the process starts, sets up crash handling and
 * the three SQLite helpers.
 */
package com.cy.hahanews.common;

import android.app.Application;
import android.content.Context;

public class CyApplication extends Application {

	private static Application instance;

	@Override
	public void onCreate() {
		super.onCreate();
		init(this);
	}
	
	/**
	 * Also callable with another Application. getContext returns null until this has run.
	 */
	public static void init(Application contenxt) {
		instance = contenxt;
		CrashHandler crashHandler = CrashHandler.getInstance();
		crashHandler.init(instance.getApplicationContext());
		DbErrorLog.init(instance.getApplicationContext());
		Db.init(instance.getApplicationContext());
	}
	
	public static Context getContext() {
		return instance;
	}

}

/*
 * The "shortcut" flag in the private "config" preferences is set right after the broadcast goes
 * out, whether or not the launcher acts on it, so the request is sent only once.
 */
package com.cy.hahanews.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jx.hehequwen.R;

/**
 * Asks the launcher, once per install, for a home-screen shortcut that starts the activity.
 */
public class ShortCat {
	private Activity activity;
	private int iconId;

	public ShortCat(Activity activity, int iconId) {
		this.activity = activity;
		this.iconId = iconId;
	}

	public void addIfNotEexist() {
		SharedPreferences sp = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
		if (sp.getBoolean("shortcut", false)) {
			return;
		}
		// The shortcut's intent names the activity's own class with MAIN and LAUNCHER, so tapping
		// it starts the app as its launcher icon would.
		Intent launch = new Intent(activity, activity.getClass());
		launch.setAction(Intent.ACTION_MAIN);
		launch.addCategory(Intent.CATEGORY_LAUNCHER);
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(activity, iconId));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launch);
		// Passing false asks the launcher not to add a second icon of the same name.
		shortcut.putExtra("duplicate", false);
		activity.sendBroadcast(shortcut);
		sp.edit().putBoolean("shortcut", true).commit();
	}
}

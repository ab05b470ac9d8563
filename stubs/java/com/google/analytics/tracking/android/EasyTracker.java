// Stand-in for Google Analytics v3's EasyTracker, which is not served: the calls are taken and
// nothing is sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class EasyTracker {
    private static final EasyTracker instance = new EasyTracker();

    public static EasyTracker getInstance(Context context) {
        return instance;
    }

    public void activityStart(Activity activity) {
    }

    public void activityStop(Activity activity) {
    }

    public void send(Map<String, String> hit) {
    }
}

// Stand-in for the GDT ad SDK's splash ad, which is not served: it puts a plain "ad" view in the
// container and reports onAdPresent().
package com.qq.e.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public SplashAd(Activity activity, ViewGroup container, String appId, String posId, SplashAdListener listener) {
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 236, 179));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdPresent();
    }
}

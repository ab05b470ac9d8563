// Stand-in for the GDT ad SDK's banner, which is not served: a plain "ad" strip with, when the
// request asks for it, a close control that removes the banner and reports onBannerClosed().
package com.qq.e.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String appId, String posId) {
        super(activity);
        setBackgroundColor(Color.rgb(255, 236, 179));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void fetchAd(AdRequest request) {
        TextView text = new TextView(getContext());
        text.setText("广告");
        text.setTextColor(Color.BLACK);
        addView(text);
        if (request.showCloseBtn) {
            Button close = new Button(getContext());
            close.setText("关闭");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) getParent()).removeView(AdView.this);
                    listener.onBannerClosed();
                }
            });
            addView(close);
        }
        listener.onAdReceiv();
    }
}

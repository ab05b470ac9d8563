/*
 * Runs the launch screen. It first adds a desktop shortcut if one is missing, then asks the server
 * through AjaxDao whether the opening ad is switched on. A value of 1 shows a splash ad inside the
 * container frame. Any other value, or a failed request, goes straight to MainActivity. When the
 * ad appears, MainActivity follows four seconds later; when the ad fails, it follows at once.
 * BannerAdvt.initData starts in parallel, without waiting for the ad decision.
 */
package com.cy.hahanews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.ShortCat;
import com.cy.hahanews.logic.BannerAdvt;
import com.cy.hahanews.rule.AjaxDao;
import com.jx.hehequwen.R;
import com.qq.e.splash.SplashAd;
import com.qq.e.splash.SplashAdListener;

public class SplashActivity extends Activity {
    private final static String TAG = "SPLASH_ACTIVITY";
    private FrameLayout container;
    /**
     * App and ad-position identifiers handed to the splash ad when it is created in showAdvt.
     */
    private static final String APPId = "YOUR_APP_ID";
    private static final String SplashPosId = "YOUR_SPLASH_POS_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首先桌面创建快捷方式
        new ShortCat(this, R.drawable.ic_launcher).addIfNotEexist();
        setContentView(R.layout.activity_fullscreen);
        container = (FrameLayout) this.findViewById(R.id.splashcontainer);
        // The first callback handles a reply and reads its "value" field; the second runs when the
        // request fails.
        AjaxDao.getHomeAdvtState(new ICallBack() {
            @Override
            public void result(Json json) {
                if (json.getInt("value") == 1) {
                    showAdvt();
                } else {
                    goMainActivity();
                }
            }
        }, new ICallBack() {
            @Override
            public void result(Json json) {
                // 请求失败跳转
                goMainActivity();
            }
        });

        BannerAdvt.initData();
    }

    // 腾讯开屏广告
    private void showAdvt() {
        new SplashAd(this, container, APPId, SplashPosId, new SplashAdListener() {
            @Override
            public void onAdPresent() {
                Log.i(TAG, "splash  present");
                // Navigation is timed from when the ad appears: shown at t, MainActivity opens at
                // t + 4000 ms, whether or not the user dismisses it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goMainActivity();
                    }
                }, 4000);
            }

            @Override
            public void onAdFailed(int errorCode) {
                Log.i(TAG, "splash fail fail" + errorCode);
                goMainActivity();
            }

            @Override
            public void onAdDismissed() {
                // Dismissal only logs; leaving the screen relies on the timer started in
                // onAdPresent.
                Log.i(TAG, "splash dismissed");
            }
        });
    }

    // 屏蔽返回键和主页键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back cannot close the splash before navigation.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back in MainActivity does not
        // return here.
        this.finish();
    }
}

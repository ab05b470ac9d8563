/*
 * Shows a banner ad inside a given RelativeLayout and holds new banners back for a configured
 * number of minutes after the user closes one. initData replaces the static config Json with the
 * server's banner settings. showAd builds a fresh AdView only while the container is GONE and
 * canShow passes. The close callback stamps lastClose, and hideAdView makes the container GONE
 * again.
 */
package com.cy.hahanews.logic;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.rule.AjaxDao;
import com.qq.e.ads.AdListener;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;

public class BannerAdvt {
    private static final String appId  = "YOUR_GDT_APP_ID";
    private static final String posId = "YOUR_GDT_POS_ID";
    private AdView adv;
    private RelativeLayout adContentView;
    private Activity mActivity;
    private static Json json = new Json();
    /**
     * Time of the last banner close from System.currentTimeMillis, 0 before any close; being
     * static, one close delays banners for every instance.
     */
    private static long lastClose = 0 ;
    public static void initData() {
        AjaxDao.getBannerAdvtConfig(new ICallBack() {
            @Override
            public void result(Json _json) {
                json = _json;
            }
        } , null );
    }

    public BannerAdvt(RelativeLayout _adContentView, Activity _mActivity) {
        this.adContentView = _adContentView;
        this.mActivity = _mActivity;
    }

    public void hideAdView() {
        adContentView.setVisibility(View.GONE);
        adContentView.removeAllViews();
    }

    private boolean canShow() {
        // The "time" setting is multiplied by 60: for example, time 5 requires
        // St.secondWith(lastClose) to exceed 300.
        return St.secondWith(lastClose) > json.getInt("time") * 60;
    }

    private void closeAd() {
        lastClose = System.currentTimeMillis();
    }

    public void showAd() {
        // Requiring GONE keeps a second AdView from being added on top of one already shown.
        if (adContentView.getVisibility() == View.GONE && canShow()) {
            adv = new AdView(mActivity, AdSize.BANNER, appId, posId);
            adContentView.setVisibility(View.VISIBLE);
            adContentView.addView(adv);
            AdRequest adr = new AdRequest();
            adr.setRefresh(30);
            adr.setShowCloseBtn(true); // 在模板广告上会显示关闭按钮
            adv.setAdListener(new AdListener() {
                @Override
                public void onNoAd(int errorCode) {
                }

                @Override
                public void onAdReceiv() {
                }

                @Override
                public void onAdExposure() {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onBannerClosed() {
                    // Only the close event is handled, and stamping the time here is what lets
                    // canShow hold back the next banner.
                    closeAd();
                }

                @Override
                public void onNoAd() {

                }
            });
            adv.fetchAd(adr);
        }
    }
}

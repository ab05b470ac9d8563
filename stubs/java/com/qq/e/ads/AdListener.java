// Stand-in for the GDT ad SDK's banner listener, which is not served.
package com.qq.e.ads;

public interface AdListener {
    void onNoAd(int errorCode);

    void onAdReceiv();

    void onAdExposure();

    void onAdClicked();

    void onBannerClosed();

    void onNoAd();
}

// Stand-in for the GDT ad SDK's splash listener, which is not served.
package com.qq.e.splash;

public interface SplashAdListener {
    void onAdPresent();

    void onAdFailed(int errorCode);

    void onAdDismissed();
}

// Stand-in for Umeng share's service, which is not served: its board hands the text to the
// system share sheet and reports the share completed once it is handed on. It has no sign-in, so
// no SSO handler.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {
    private String shareContent = "";

    public interface SnsPostListener {
        void onComplete();
    }

    public class Config {
        public UMSsoHandler getSsoHandler(int requestCode) {
            return null;
        }
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void openShare(Activity activity, SnsPostListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, shareContent);
        activity.startActivity(Intent.createChooser(send, null));
        listener.onComplete();
    }

    public Config getConfig() {
        return new Config();
    }
}

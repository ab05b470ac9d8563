// Stand-in for Umeng share's sign-in handler, which is not served; the stand-in service hands
// none out.
package com.umeng.socialize.sso;

import android.content.Intent;

public interface UMSsoHandler {
    void authorizeCallBack(int requestCode, int resultCode, Intent data);
}

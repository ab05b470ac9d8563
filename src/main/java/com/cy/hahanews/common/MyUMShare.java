/*
 * The constructor fixes the shared text as the title, a space and the url. clickToShare opens the
 * board on the stored activity, and the callback gets an empty Json only when the listener reports
 * completion.
 */
package com.cy.hahanews.common;

import android.app.Activity;
import android.view.View;

import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * Shares one news item through the share service's board and reports a completed share.
 */
public class MyUMShare {
	private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	private Activity activity;

	public MyUMShare(Activity activity, String newsid, String title, String url, String image) {
		this.activity = activity;
		mController.setShareContent(title + " " + url);
	}

	public void clickToShare(View view, final ICallBack callback) {
		mController.openShare(activity, new UMSocialService.SnsPostListener() {
			@Override
			public void onComplete() {
				callback.result(new Json());
			}
		});
	}
}

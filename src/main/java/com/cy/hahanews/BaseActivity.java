/*
 * Reports each subclass's lifecycle to Umeng and Google Analytics: onCreate refreshes Umeng online
 * parameters, onStart begins GA activity tracking and the Umeng session, and onStop ends both, so
 * subclasses must call through to super.
 */
package com.cy.hahanews;

import android.app.Activity;
import android.os.Bundle;

import com.google.analytics.tracking.android.EasyTracker;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 友盟在线参数
		MobclickAgent.updateOnlineConfig(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// GA统计
		EasyTracker.getInstance(this).activityStart(this);
		// 友盟统计
		MobclickAgent.onResume(this);
	}
	@Override
	public void onStop(){
		super.onStop();
		// GA统计
		EasyTracker.getInstance(this).activityStop(this);
		// 友盟统计
		MobclickAgent.onPause(this);
	}

}

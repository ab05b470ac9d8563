/*
 * Shows one news article in a WebView, with bars for favouriting, upvoting ("ding"), downvoting
 * ("cai"), sharing and text size. The article's JSON arrives in the launching intent, and the
 * counts and vote states come from LocalStore, Db and BaseTools. While the page loads, a
 * background executor fakes a smooth progress bar by posting messages to the main-thread handler
 * GetWebData. A 15-second check swaps the page for a refresh view if loading stalls. When the page
 * finishes, scripts are injected and a related-news list is rendered into it, and each related
 * item reopens this activity through the JavaScript bridge.
 */
package com.cy.hahanews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.MyUMShare;
import com.cy.hahanews.common.St;
import com.cy.hahanews.logic.BannerAdvt;
import com.cy.hahanews.rule.AjaxDao;
import com.cy.hahanews.rule.LocalStore;
import com.cy.hahanews.tool.BaseTools;
import com.cy.hahanews.view.Mtoast;
import com.cy.hahanews.view.ProgressView;
import com.jx.hehequwen.R;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ContentActivity extends BaseActivity {
	private AQuery aq;
	/**
	 * Umeng social service; onActivityResult uses it only to route single-sign-on results back to
	 * the share SDK.
	 */
	final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share", RequestType.SOCIAL);
	private Json json;
	
	private MyUMShare myUMShare;
	
	/**
	 * Latest created instance, so the static shareSuccess can update the share count on screen;
	 * cleared in onDestroy only if it still points to the instance being destroyed.
	 */
	private static ContentActivity current;
	
	private Context context;
	private String jsonStr;
	private String newsid;
	private ProgressView pb;
	private RelativeLayout refresh;
	private RelativeLayout rl_typeface;
	private WebView webView;
	private Handler handler = new Handler();
	
	public static void shareSuccess(){
		if(current!=null){
			// Does nothing when no instance is alive, so a late share callback after the screen
			// has closed is dropped.
			current.addShareCount();
		}
	}
	
	public void addShareCount(){
		// LocalStore.addShareCount returns the new count, which is shown straight away.
		aq.id(R.id.share).text(String.valueOf(LocalStore.addShareCount(json)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// Must be set before initView, because initView ends in initWebviewTypeface, which reads
		// the saved font size from sp.
		sp=getSharedPreferences("config", Context.MODE_PRIVATE);
		setContentView(R.layout.content_activity);
		
		
		jsonStr=getIntent().getStringExtra("json");
		// Parsed once here and shared by the count helpers; initButton later reads newsid from the
		// same string, and click handlers use it only after setup has finished.
		json=new Json(jsonStr);
		context=this;
		current=this;
		initView();
		initButton();
		//加载广告
		RelativeLayout advtlayout = (RelativeLayout) aq.id(R.id.banner_advt).getView();
		BannerAdvt ba = new BannerAdvt(advtlayout, this);
		ba.showAd();
		//umeng
		St.onEvent(context,"新闻内页", "", "");
		
		//初始化分享model
		myUMShare = new MyUMShare(this,new Json(jsonStr).getString("newsid"),new Json(jsonStr).getString("title").replace("&nbsp;", " "), new Json(jsonStr).getString("url"),new Json(jsonStr).getString("image"));
	}
	
	//显示顶踩
	private void showdingcai(){
		// Resets both counters, icons and colours to the neutral state first, so each call fully
		// repaints whatever the last vote changed.
		aq.id(R.id.ding).text(String.valueOf(LocalStore.getGoodCount(json)));
		aq.id(R.id.cai).text(String.valueOf(LocalStore.getBadCount(json)));
		
		St.tvLeft(aq.id(R.id.cai), R.drawable.cai, 22, 22);
		St.tvLeft(aq.id(R.id.ding), R.drawable.ding, 22, 22);
		
		aq.id(R.id.ding).textColor(getResources().getColor(R.color.contentbartext));
		aq.id(R.id.cai).textColor(getResources().getColor(R.color.contentbartext));
		
		// When BaseTools.getDing is false, the upvote icon is shown active and downvote greyed.
		// Otherwise, when getCai is false, the reverse is shown. Both true leaves the neutral look
		// set above.
		if(!BaseTools.getDing(newsid)){
			St.tvLeft(aq.id(R.id.ding), R.drawable.ding1, 22, 22);
			St.tvLeft(aq.id(R.id.cai), R.drawable.cai2, 22, 22);
			aq.id(R.id.cai).textColor(getResources().getColor(R.color.contentbardistext));
		}else if(!BaseTools.getCai(newsid)){
			St.tvLeft(aq.id(R.id.cai), R.drawable.cai1, 22, 22);
			St.tvLeft(aq.id(R.id.ding), R.drawable.ding2, 22, 22);
			aq.id(R.id.ding).textColor(getResources().getColor(R.color.contentbardistext));
		}
		
	}
	
	private void initView(){
		aq=new AQuery(this);
		
		aq.id(R.id.content_title_back).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back2Main();
			}
		});
		
		aq.id(R.id.collect_layout).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				St.onEvent(context,"收藏新闻", new Json(jsonStr).getString("title"), "");
				// The favourite state toggles: an absent newsid is inserted with its full JSON and
				// reported to the server, and a present one is deleted locally with no server
				// call.
				if(!Db.findFromCollect(newsid)){
					//收藏
					St.tvLeft(aq.id(R.id.collect), R.drawable.collect1, 22, 22);
					aq.id(R.id.collect).text(String.valueOf(LocalStore.addCollectCount(json)));
					// mi picks the system Toast when the package it checks for is installed, and
					// the app's own Mtoast otherwise.
					if (mi()) {
						Toast.makeText(getApplicationContext(), R.string.collect_msg, Toast.LENGTH_SHORT).show();	
					}else{
					Mtoast.makeText(getApplicationContext(), 	R.string.collect_msg, Toast.LENGTH_SHORT).show();
					}
					
					Db.insertIntoCollect(newsid, jsonStr);
					// Integer.parseInt throws if newsid is not numeric; the same holds for the
					// other AjaxDao calls below.
					AjaxDao.getRequestCollect(Integer.parseInt(newsid), AjaxDao.getUUID(), null, null);
				}else{
					St.tvLeft(aq.id(R.id.collect),R.drawable.collect, 22, 22);
					aq.id(R.id.collect).text(String.valueOf(LocalStore.reduceCollectCount(json)));
					if (mi()) {
						Toast.makeText(getApplicationContext(), R.string.uncollect_msg, Toast.LENGTH_SHORT).show();
					}else{
						Mtoast.makeText(getApplicationContext(), R.string.uncollect_msg, Toast.LENGTH_SHORT).show();
					}
					Db.deleteFromCollect(newsid);
				}
			}
		});
		
		aq.id(R.id.ding_layout).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				St.onEvent(context,"顶新闻", new Json(jsonStr).getString("title"), "");
				// An upvote is recorded only when both getCai and getDing return true. If getCai
				// is true but getDing is false, only the ding_msg toast appears. If getCai is
				// false, the click does nothing.
				if(BaseTools.getCai(newsid)){
					if(BaseTools.getDing(newsid)){
						//顶一下
						Db.setDing(newsid);
						St.tvLeft(aq.id(R.id.ding), R.drawable.ding1, 22, 22);
						LocalStore.addGoodCount(json);
						// Repaints after the new vote so the opposite button is greyed out.
						showdingcai();
						if (mi()) {
							Toast.makeText(getApplicationContext(), R.string.plus_one, Toast.LENGTH_SHORT).show();	
						}else{
						Mtoast.makeText(getApplicationContext(), 	R.string.plus_one, Toast.LENGTH_SHORT).show();
						}
						
						AjaxDao.getRequestDing(Integer.parseInt(newsid), AjaxDao.getUUID(), null, null);
					}else{
						if(mi()){
						Toast.makeText(getApplicationContext(), R.string.ding_msg, Toast.LENGTH_SHORT).show();
					}else{
						Mtoast.makeText(getApplicationContext(), R.string.ding_msg, Toast.LENGTH_SHORT).show();	
					}
					}
				}
			}
		});
		
		aq.id(R.id.cai_layout).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				St.onEvent(context,"踩新闻", new Json(jsonStr).getString("title"), "");
				// Mirror of the upvote handler: it needs getDing true to act at all and getCai
				// true to record a downvote, otherwise it shows cai_msg.
				if(BaseTools.getDing(newsid)){
					if(BaseTools.getCai(newsid)){
						//踩一下
						Db.setCai(newsid);
						St.tvLeft(aq.id(R.id.cai), R.drawable.cai1, 22, 22);
						LocalStore.addBadCount(json);
						showdingcai();
						if(mi()){
						Toast.makeText(getApplicationContext(), R.string.plus_one, Toast.LENGTH_SHORT).show();
					}else{
						 Mtoast.makeText(getApplicationContext(), R.string.plus_one, Toast.LENGTH_SHORT).show();	
					}
								
						AjaxDao.getRequestCai(Integer.parseInt(newsid), AjaxDao.getUUID(), null, null);
					}else{
						if(mi()){
						Toast.makeText(getApplicationContext(), R.string.cai_msg, Toast.LENGTH_SHORT).show();
					}else{
						Mtoast.makeText(getApplicationContext(), R.string.cai_msg, Toast.LENGTH_SHORT).show();
					}
					}
				}
			}
		});
		
		
		aq.id(R.id.share_layout).clicked(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share request is sent on click, before the user finishes or cancels the
				// share dialog; the on-screen count changes only in the callback.
				AjaxDao.getRequestShare(Integer.parseInt(newsid), AjaxDao.getUUID(), null, null);
				St.onEvent(context,"分享新闻", new Json(jsonStr).getString("title"), "");
				
				myUMShare.clickToShare(v,new ICallBack() {
					@Override
					public void result(Json json) {
						addShareCount();
					}
				});
			}
		});
		
		pb=(ProgressView) findViewById(R.id.pb);
		// The bar works on a 0–100 scale, the same as WebChromeClient progress.
		pb.setMaxCount(100);
		refresh=(RelativeLayout) findViewById(R.id.refresh);
		refresh.setOnClickListener(clickListener);
		webView=(WebView) findViewById(R.id.news_webview);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);  
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				super.onProgressChanged(view, progress);
				pb.setCurrentCount(progress);
				
				// Completion resets mprogress to 0, which also stops the pending 15-second timeout
				// check from treating the page as stalled.
				if(progress>=100){
					mprogress=0.0f;
					//停止线程
					stopProgress();
					
					pb.setCurrentCount(progress);
					pb.setVisibility(View.GONE);
					// Left at 0 after hiding, so the handler's "mprogress and bar both 0" case
					// keeps it idle until the next startProcess.
					pb.setCurrentCount(0.0f);
				}else if(progress>mprogress){
					
					pb.setCurrentCount(progress);
				}
			}
			
		});
		
		// Serves cached copies before the network, so reopening an article can work offline.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
		
		// Starts the fake progress bar and then arms the stall check; both run alongside the real
		// load started just above.
		startProcess();		
		
		checkTimeout();
		
		webView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Returning false consumes no key, so Back still reaches onBackPressed.
				return false;
			}
		});
		
		
		rl_typeface = (RelativeLayout) findViewById(R.id.rl_typeface);
		// setTextZoom needs API 14 (see mSetTextZoom), so the size button is hidden on older
		// systems.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			rl_typeface.setVisibility(View.INVISIBLE);
		}
		
		rl_typeface.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showPop();
			}
		});
		
		// Below API 17 every public method of the bridge, reflection included, is open to the page.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// Exposed to page scripts under the name newsclick; the related-news links built in
			// onPageFinished call newsclick.addReadNews.
			webView.addJavascriptInterface(new WebAppInterface(this), "newsclick");
		}
		
		initWebviewTypeface();
	}
	
	@Override
	protected void onPause() {
		try {
			// WebView's onPause is found by name at runtime and called; any exception is printed
			// rather than thrown, and the activity pause still runs.
			webView.getClass().getMethod("onPause").invoke(webView,(Object[])null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}
	@Override
	protected void onResume() {
		try {
			webView.getClass().getMethod("onResume").invoke(webView, (Object[])null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		// Shuts the progress executor down so it stops posting to GetWebData after the screen is
		// gone.
		stopProgress();
		if(current==this){
			current=null;
		}
		super.onDestroy();
	}
	
	private void initWebviewTypeface() {
		// The zoom percent defaults to 100 and is saved back by back2Main.
		textSize = sp.getInt("fontsize", 100);
		mSetTextZoom(textSize);
	}
	private Button bt_zoomout,bt_enlarge;
	
	/**
	 * A new popup and new buttons are built on each call; the zoom buttons change textSize in
	 * steps and apply it at once.
	 */
	protected void showPop() {
		View v=LayoutInflater.from(context).inflate(R.layout.pop_typeface, null);
		bt_enlarge = (Button) v.findViewById(R.id.bt_enlarge);
		bt_enlarge.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				textSize = getAddSize();
				mSetTextZoom(textSize);
			}
		});
		
		bt_zoomout = (Button) v.findViewById(R.id.bt_zoomout);
		bt_zoomout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				textSize = getSubSize();
				mSetTextZoom(textSize);
			}
		});
		// Greys out the button that is already at its limit, for example enlarge when textSize is
		// 140.
		initButtonState(textSize);
		sizePopuWindow=new PopupWindow(v, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		sizePopuWindow.setBackgroundDrawable(new ColorDrawable(0));
		sizePopuWindow.setAnimationStyle(R.style.AnimationPreview);
		sizePopuWindow.update();
		sizePopuWindow.setTouchable(true);
		sizePopuWindow.setFocusable(true);
		sizePopuWindow.setOutsideTouchable(true);
		sizePopuWindow.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Taps outside the popup close it and are consumed.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					sizePopuWindow.dismiss();
					return true;
				}
				return false;
			}
		});
		if(!sizePopuWindow.isShowing()){
			sizePopuWindow.showAsDropDown(rl_typeface,0,0);
		}
	}
	
	private void initButtonState(int size) {
		// Only 140 and 80 disable a button. Any other value re-enables both, which undoes a
		// disable left over from an earlier limit.
		if (size == 140) {
			bt_enlarge.setClickable(false);
			bt_enlarge.setTextColor(getResources().getColor(R.color.hahanews_tf_unclick));
			bt_enlarge.setBackgroundResource(R.drawable.tf_unclick);
		} else if (size == 80) {
			bt_zoomout.setClickable(false);
			bt_zoomout.setTextColor(getResources().getColor(R.color.hahanews_tf_unclick));
			bt_zoomout.setBackgroundResource(R.drawable.tf_unclick);
		} else {
			bt_zoomout.setClickable(true);
			bt_zoomout.setTextColor(getResources().getColor(R.color.black));
			bt_zoomout.setBackgroundResource(R.drawable.click_button_typeface);
			bt_enlarge.setClickable(true);
			bt_enlarge.setTextColor(getResources().getColor(R.color.black));
			bt_enlarge.setBackgroundResource(R.drawable.click_button_typeface);
		}
	}
	
	@SuppressLint("NewApi")
	protected void mSetTextZoom(int size) {
		// Skipped below API 14 or once the WebView reference is null.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && webView!=null){
			webView.getSettings().setTextZoom(size);
		}
	}
	
	/**
	 * Steps up through 80→90, 100→120, 120→140 and disables enlarge at 140. A size not listed,
	 * such as 90 or 140, falls back to 100. Zoom-out is always re-enabled because the size has
	 * just grown.
	 */
	protected int getAddSize() {
		int size = 100;
		bt_zoomout.setClickable(true);
		bt_zoomout.setTextColor(getResources().getColor(R.color.black));
		bt_zoomout.setBackgroundResource(R.drawable.click_button_typeface);
		switch (textSize) {
		case 80:
			size = 90;
			break;
		case 100:
			size = 120;
			break;
		case 120:
			bt_enlarge.setClickable(false);
			bt_enlarge.setTextColor(getResources().getColor(R.color.hahanews_tf_unclick));
			bt_enlarge.setBackgroundResource(R.drawable.tf_unclick);
			size = 140;
			break;
		}
		return size;
	}
	
	/**
	 * Steps down through 140→120, 100→90, 90→80 and disables zoom-out at 80. A size not listed,
	 * such as 120 or 80, falls back to 100.
	 */
	protected int getSubSize() {
		int size = 100;
		bt_enlarge.setClickable(true);
		bt_enlarge.setTextColor(getResources().getColor(R.color.black));
		bt_enlarge.setBackgroundResource(R.drawable.click_button_typeface);
		switch (textSize) {
		case 90:
			bt_zoomout.setClickable(false);
			bt_zoomout.setTextColor(getResources().getColor(R.color.hahanews_tf_unclick));
			bt_zoomout.setBackgroundResource(R.drawable.tf_unclick);
			size = 80;
			break;
		case 100:
			size = 90;
			break;
		case 140:
			size = 120;
			break;
		}
		return size;
	}
	
	private void startProcess(){
		// startProgress may reset this to 0 at once; the 1 only shows on the path where the
		// executor is already running.
		pb.setCurrentCount(1);
		if(!excutorRunning){
			startProgress();
		}
		pb.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onBackPressed() {
		back2Main();
	}
	
	
	private void initButton(){
		newsid=new Json(jsonStr).getString("newsid");
		
		// The favourite icon reflects whether Db already has this newsid.
		St.tvLeft(aq.id(R.id.collect), Db.findFromCollect(newsid)?R.drawable.collect1:R.drawable.collect, 22, 22);
		aq.id(R.id.collect).text(String.valueOf(LocalStore.getCollectCount(json)));
		
		showdingcai();
		St.tvLeft(aq.id(R.id.share), R.drawable.share, 24, 22);
		aq.id(R.id.share).text(String.valueOf(LocalStore.getShareCount(json)));
		
		// Marks the article as read before the click is reported; getMoreNews later sends this
		// read list.
		BaseTools.setReadNewsIds(newsid);
		AjaxDao.getClicknwes(Integer.parseInt(newsid), AjaxDao.getUUID(),null, null);
	}
	
	
	
	private boolean mi() {
		boolean b = true;
		
		final PackageManager packageManager = getPackageManager();
		try {
			// Only the exception matters: the flag stays true if the named package exists and
			// turns false if the lookup throws NameNotFoundException.
			packageManager.getPackageInfo("com.miui", PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			b = false;
		}
			
		return b;
	}

	private void delayHide(){
		// Shows the page again one second after a refresh click, but only when a network is
		// available.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				toStatus(true);
			}
		}, 1000);
	}
	
	private void checkTimeout(){
		// Posts message 1 after 15 000 ms; GetWebData then treats the load as stalled if mprogress
		// is still strictly between 0 and 100.
		GetWebData.sendEmptyMessageDelayed(1, 1000*15);
	}
	
	private void back2Main(){
		// The WebView is destroyed first and the flag is set, so the finish override below skips
		// its loadUrl on the dead view.
		releaseWebview();
		sp.edit().putInt("fontsize", textSize).commit();
		// Defaults to 1 when the extra is missing, which simply closes the screen; any other value
		// reopens MainActivity after finishing.
		if(getIntent().getIntExtra("back", 1)==1){
			finish();
			overridePendingTransition(R.anim.side_in,R.anim.side_out);
		}else{
			finish();
			startActivity(new Intent(this,MainActivity.class));
			overridePendingTransition(R.anim.side_in,R.anim.side_out);
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Also covers finishes that don't go through back2Main, clearing the page while the view
		// still exists.
		if(!webViewDestroy){
			webView.loadUrl("");
		}
	}
	
	private void releaseWebview(){
		// The view is detached from its parent before destroy is called.
		RelativeLayout content=(RelativeLayout)findViewById(R.id.content);
		content.removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		webViewDestroy=true;
	}
	
	private void toStatus(boolean isload) {
		// On failure, loading is stopped and any pending timeout message is removed, so the stall
		// check cannot fire again for this load.
		if(!isload){
			if(!webViewDestroy){
				webView.stopLoading();
			}
			GetWebData.removeMessages(1);
		}
		// The refresh view and the WebView swap visibility, so exactly one of them is shown.
		refresh.setVisibility(isload?View.GONE:View.VISIBLE);
		if(webView!=null){
			webView.setVisibility(isload?View.VISIBLE:View.GONE);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	
	/**
	 * Set once in releaseWebview; every later use of webView checks it, including async callbacks
	 * that may arrive after the view is destroyed.
	 */
	private boolean webViewDestroy=false;
	public View.OnClickListener clickListener=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			ConnectivityManager manager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nInfo=manager.getActiveNetworkInfo();
			// With no active network, only the error toast appears and the page stays hidden, yet
			// the reload and timeout are still started below.
			if((nInfo==null||!nInfo.isAvailable())){
				Toast.makeText(getApplicationContext(), R.string.cue_webview_error, Toast.LENGTH_SHORT).show();
			}else{
				delayHide();
			}
			startProcess();
			webView.loadUrl(getIntent().getStringExtra("url"));
			checkTimeout();
		}
	};
	
	
	/**
	 * All page customisation runs after each page finishes loading, because the scripts need the
	 * page's DOM.
	 */
	private WebViewClient webViewClient=new WebViewClient(){
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			//注入jQuery并隐藏页面多余元素
			String jquery=St.stringFromRaw(context,R.raw.jquery);
			String js="$(\"html,body\").scrollTop(1);$(\".rich_media_meta_list\").hide();$(\".qr_code_pc\").hide();$(\".rich_media_tool\").hide();$(\"#foot\").hide();$(\"#foot\").hide();$(\"#header\").hide();";
			// jQuery is loaded from a raw resource and sent in the same javascript: URL, ahead of
			// the calls that use it. void 0 keeps the URL from replacing the page with a result.
			webView.loadUrl("javascript:"+jquery+";"+js+";void 0;");
			
			String newsjs=St.stringFromRaw(context,R.raw.morearticle);
			webView.loadUrl("javascript:"+newsjs+";");
			
			// Asks for 6 related items, excluding read ids. The failure callback is empty, so a
			// failed request leaves the page without a list.
			AjaxDao.getMoreNews(6, BaseTools.getReadNewsIds(),new ICallBack() {
				@Override
				public void result(Json json) {
					StringBuffer html=new StringBuffer();
					html.append(" <div id=\"newslist\" style=\"padding: 10px 15px 15px;background-color:#fff\">");
					html.append("<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">");
					Json[] list=json.getJSonArray("items");
					for (Json item : list) {
						String newsId=item.getString("newsid");
						String url=item.getString("url");
						String imageurl=item.getString("image");
						String title=item.getString("title");
						html.append("<tr>    <td  style=\"text-align:center;width:20%;color:#3d9e11;position:relative;\">");
						// Each field is jsEscaped so it cannot end the single-quoted JS string or
						// the double-quoted onclick attribute. Titles first have straight double
						// quotes changed to a curly quote.
						html.append("<a style=\"padding-top: 10px;color: #5e5e5e;text-decoration: none;line-height: normal;\"").append(" onclick=\"javascript:newsclick.addReadNews(Number('").append(jsEscape(newsId)).append("'),'").append(jsEscape(title.replace("\"", "“"))).append("','").append(jsEscape(imageurl)).append("','").append(jsEscape(url)).append("','").append(jsEscape(item.getString("addtime"))).append("');void (0);\"");
						// The href stays as a plain link; clicks that the onclick bridge handles
						// still end with void(0).
						html.append("   href=\"").append(htmlEscape(url)).append("\">");
						html.append("<dl style=\"padding: 0;margin: 0;min-height: 60px;text-align: left;\">").append("<dt style=\"float: left;\">");
						html.append("<img  style=\" margin-top: 3px;width: 86px;height: 60px;\" src=\"").append(htmlEscape(imageurl)).append("\"/></dt>");
						html.append("<dd style=\"margin-left: 95px;line-height: 20px;font-size: 16px;color: #585757;position: relative;\">").append(htmlEscape(title));
						html.append("</dd></dl></a>\t</td> </tr>");
					}
					html.append("</table></div>");
					// The request completes after a delay, so the result is dropped if the view
					// has been destroyed meanwhile.
					if(!webViewDestroy){
						webView.loadUrl("javascript:loadnews('"+jsEscape(html.toString())+"');void 0;");	
					}
				}
			},new ICallBack(){
				@Override
				public void result(Json json) {
					
				}
			});
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Any load error shows the refresh view right away, without waiting for the 15-second
			// check.
			toStatus(false);
		}
	};
	
	private static String jsEscape(String s) {
		if (s == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(s.length() * 2);
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' '
					|| (c > 127 && c != 0x2028 && c != 0x2029)) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	private static String htmlEscape(String s) {
		if (s == null) {
			return "";
		}
		// Covers angle brackets and both quote kinds for text placed in element content or
		// double-quoted attributes. For example, a"b becomes a&quot;b.
		return s.replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * Simulated progress, written by the executor thread and read on the main thread, hence
	 * volatile. It is 0 while idle or after completion, so any value between 0 and 100 means a
	 * load is still in progress.
	 */
	volatile float mprogress=0;
	/**
	 * Created on the main thread, so messages from the executor are handled there and can touch
	 * views.
	 */
	private Handler GetWebData=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				//判定重新加载的条件
				if(mprogress>0&&mprogress<100){
					// Shows the refresh view if the simulated progress is still mid-load after 15
					// seconds.
					pb.setVisibility(View.GONE);
					toStatus(false);
				}
				break;
				//模拟进度条滚动
			case 3:
				float currentCount = (Float) msg.obj;
				// Both at 0 means the load has completed or not started, so the bar is kept at
				// zero instead of taking a value posted late.
				if(mprogress==0.0f&&pb.getCurrentCount()==0.0f){
					pb.setCurrentCount(0.0f);
					pb.postInvalidate();
				}else if(pb.getCurrentCount()<100&&currentCount<100){
					pb.setCurrentCount(currentCount);
					pb.postInvalidate();
				}else{
					pb.setCurrentCount(0.0f);
					pb.postInvalidate();
				}
				break;
			}
		}
	};
	
	private PopupWindow sizePopuWindow;
	private SharedPreferences sp;
	
	ScheduledExecutorService executorService;

	/**
	 * Guards against starting a second executor; startProgress sets it and stopProgress clears it.
	 */
	public boolean excutorRunning;
	
	private int textSize;
	
	private void startProgress() {
		if(!excutorRunning){
			pb.setCurrentCount(0.0f);
	        executorService = Executors.newSingleThreadScheduledExecutor();
	        // Runs every 10 ms. The step is 0.1 below 20, 0.2 below 90 and 0.05 above that, so the
	        // fake bar reaches 20 in about 2 s and 90 in about 5.5 s more, then creeps toward the
	        // 98 cap.
	        executorService.scheduleWithFixedDelay(new Runnable() {
	            @Override
	            public void run() {
	            	final Message msg=new Message();
	            	if(pb.getCurrentCount()<100) {
	            		// When real progress has overtaken the simulation, mprogress jumps just
	            		// ahead of the bar without posting, so the next tick continues from there.
	            		if (mprogress < pb.getCurrentCount()) {
	            			if (pb.getCurrentCount()<20) {
	            				mprogress = pb.getCurrentCount()+0.1f;
	            			} else if (pb.getCurrentCount()<90) {
	            				mprogress = pb.getCurrentCount()+0.2f;
	            			} else {
	            				mprogress = pb.getCurrentCount()+0.05f;
	            			}
	            			
	            		} else {
	            			if (mprogress<20) {
	    	            		mprogress += 0.1f;
	    	            	} else if (mprogress<90) {
	    	            		mprogress += 0.2f;
	    	            	} else {
	    	            		mprogress += 0.05f;
	    	            	}
			            	// Capped at 98 so the fake bar never reaches 100; only real completion
			            	// in onProgressChanged finishes it.
			            	if(mprogress>=98) {
			            		mprogress=98;
			            	}
			            	msg.what=3;
			            	msg.obj=mprogress;
			            	GetWebData.sendMessage(msg);
	            		}
	            	}
	            }
	        }, 0, 10, TimeUnit.MILLISECONDS);
	        excutorRunning=true;
		}
	}
	
	private void stopProgress() {
		if(excutorRunning){
			// shutdown lets no new runs start, and a fresh executor is created on the next
			// startProgress.
			executorService.shutdown();
			excutorRunning=false;
		}
	}
	 
	
	/**
	 * Page-side bridge registered as newsclick; it opens the related article that was clicked.
	 */
	public class WebAppInterface {
	    Context mContext;

	    /** Instantiate the interface and set the context */
	    WebAppInterface(Context c) {
	        mContext = c;
	    }

	    /** Open a related news item clicked in the web page */
	    @JavascriptInterface
	    public void addReadNews(int newsid, String title, String imageurl, String url, String addtime) {
	    	// Only web addresses are opened, not file: or other schemes a page may hand in.
	    	if(!URLUtil.isNetworkUrl(url)){
	    		return;
	    	}
	    	// The clicked item is marked read and turned back into the same JSON shape that
	    	// onCreate parses from the "json" extra.
	    	BaseTools.setReadNewsIds(newsid+"");
	    	Json item = new Json();
	    	item.setString("newsid", newsid+"");
	    	item.setString("title", title);
	    	item.setString("url", url);
	    	item.setString("image", imageurl);
	    	item.setString("addtime", addtime);
	    	String jsonStr = item.toString();
	    	Intent intent = new Intent(ContentActivity.this, ContentActivity.class);
	    	// CLEAR_TOP with back=1 means Back from the new screen just finishes it.
	    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("url", url);
			intent.putExtra("back", 1);
			intent.putExtra("json", jsonStr);
			startActivity(intent);
	    }
	}
	
}

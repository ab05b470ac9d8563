/*
 * Main news screen: a horizontal strip of channel tabs kept in step with a ViewPager holding one
 * NewsFragment per channel. Channels come from the "channels" preference, or from a built-in
 * default; a server menu fetch only updates that preference for the next build. The "timemode"
 * preference is toggled by the time button or the hint overlay, rebuilds the tabs and is read back
 * by fragments and list adapters through the TimeMode callbacks. A home-key receiver, the
 * check_mask flag and the "hint" counter together decide when the hint overlay reappears, and a
 * popup menu opens the collection, settings and plugin screens.
 */
package com.cy.hahanews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cy.hahanews.adpater.NewsFragmentPagerAdapter;
import com.cy.hahanews.adpater.NewsListAdapter;
import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.fragment.NewsFragment;
import com.cy.hahanews.rule.AjaxDao;
import com.cy.hahanews.service.PushService;
import com.cy.hahanews.tool.BaseTools;
import com.cy.hahanews.view.ColumnHorizontalScrollView;
import com.google.analytics.tracking.android.EasyTracker;
import com.jx.hehequwen.R;
import com.dalneRen.CyPluginActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity implements AdapterView.OnItemClickListener, NewsFragment.TimeModeFM,
		NewsListAdapter.TimeModeAP {

	/** 顶部导航滑动horizlistview */
	private ColumnHorizontalScrollView mColumnHorizontalScrollView;
	/**
	 * Container for the tab TextViews; child index i matches pager page i because each tab is
	 * added at position i.
	 */
	private LinearLayout mRadioGroup_content;
	/** 频道管理 请求 CODE */
	public final static int CHANNELREQUEST = 1;
	/** 频道管理 返回 CODE */
	public final static int CHANNELRESULT = 10;
	private RelativeLayout rl_column;

	/** 用户选择的栏目 */
	private Json[] channelList = new Json[0];
	/** 当前选中的栏目 */
	private int columnSelectIndex = 0;
	/** 左阴影部分 */
	private ImageView shade_left;
	/** 右阴影部分 */
	private ImageView shade_right;
	/** 屏幕宽度 */
	private int mScreenWidth = 0;

	private ViewPager mViewPager;
	/** 用户栏目的Fragment */
	private NewsFragmentPagerAdapter mAdapter;

	/**
	 * Rebuilt by initFragment, in the same order as channelList.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	private RelativeLayout rl_time, rl_hint, moreBtn;
	private ImageView iv_hint;
	// 弹出的menu
	private PopupWindow menuPopuWindow;
	private ListView menuList;
	private SimpleAdapter adapter;
	private Context context;
	private ImageView main_progress_iv1, main_progress_iv2;
	private RelativeLayout main_rl_progress;
	private TextView main_progress_tv;
	private SharedPreferences sp;
	// 为false时onResume不检查提示浮层
	public static boolean check_mask = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hehe_activity_main);
		mScreenWidth = BaseTools.getWindowsWidth(this);

		// Holds "timemode", "channels", "hint", "time_7" and "changedb".
		sp = getSharedPreferences("config", MODE_PRIVATE);
		context = this;
		MobclickAgent.updateOnlineConfig(this);
		// Started on every onCreate.
		startService(new Intent(this, PushService.class));

		initView();
		// Counts this launch toward the hint overlay limit.
		checkHint();
		// 监听home
		registerReceiver(mHomeKeyEventReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
		checkReadRecord();
	}

	private void initView() {

		mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
		mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_content);
		shade_left = (ImageView) findViewById(R.id.shade_left);
		shade_right = (ImageView) findViewById(R.id.shade_right);
		rl_column = (RelativeLayout) findViewById(R.id.rl_column);
		mViewPager = (ViewPager) findViewById(R.id.mViewPager);
		rl_time = (RelativeLayout) findViewById(R.id.rl_time);

		// Pressed background while time mode is on; the same rule is reapplied after each toggle.
		rl_time.setBackgroundResource(sp.getBoolean("timemode", false) ? R.drawable.btn_pressed
				: R.color.title_hahanews_bg);
		rl_time.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMainProressBar();
			}
		});

		moreBtn = (RelativeLayout) findViewById(R.id.rl_more);
		moreBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new popup is built on every tap, so the menu icons reflect the current
				// "time_7" value.
				initPopWindow();
				if (!menuPopuWindow.isShowing()) {
					menuPopuWindow.showAsDropDown(moreBtn, 0, 0);
				}
			}
		});
		initTabColumn();
	}

	/**
	 * 初始化顶部导航栏目
	 */
	private void initTabColumn() {
		// Reads the cached or default channel list, so tabs are built before the network answer
		// arrives.
		channelList = getChannelList();
		mRadioGroup_content.removeAllViews();
		// Passes the screen width, tab container and both shades to the scroll view.
		mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroup_content, shade_left, shade_right, null,
				rl_column);
		for (int i = 0; i < channelList.length; i++) {
			LayoutInflater mInflater = LayoutInflater.from(this);
			View view = mInflater.inflate(R.layout.column_textview, null);
			TextView columnTextView = (TextView) view.findViewById(R.id.columnTextView);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 14;
			params.rightMargin = 14;

			// The view id equals the tab index, and the tag carries the channel Json.
			columnTextView.setId(i);
			columnTextView.setTag(channelList[i]);
			columnTextView.setText(channelList[i].getString("label"));
			if (columnSelectIndex == i) {
				columnTextView.setSelected(true);
			}
			columnTextView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Compares each child with the tapped view; the match becomes selected, moves
					// the pager to the same index and logs an event with that channel's label.
					for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
						View localView = mRadioGroup_content.getChildAt(i);
						if (localView != v)
							localView.setSelected(false);
						else {
							localView.setSelected(true);
							mViewPager.setCurrentItem(i);
							St.onEvent(getBaseContext(), "列表页" + channelList[i].getString("label"), "", "");
						}
					}
				}
			});
			mRadioGroup_content.addView(columnTextView, i, params);
		}
		// The fetched menu is stored under "channels" and used only the next time getChannelList
		// runs; empty responses are not stored.
		AjaxDao.getNewsMenu(new ICallBack() {
			@Override
			public void result(Json channelList) {

				if (!TextUtils.isEmpty(channelList.toString())) {
					sp.edit().putString("channels", channelList.toString()).commit();
				}

			}
		}, null);

		// Pages are rebuilt after the tabs so both hold the same channels.
		initFragment();

	}

	/**
	 * 当栏目项发生变化时候调用
	 ** 
	 * @param tab_postion
	 *            选中的栏目
	 */
	private void selectTab(int tab_postion) {
		// Centers the chosen tab: scrollX = left + width/2 - screenWidth/2, so a tab at left 300
		// and width 100 on a 720-pixel screen gives 350 - 360 = -10.
		columnSelectIndex = tab_postion;
		for (int i = 0; i < mRadioGroup_content.getChildCount(); i++) {
			View checkView = mRadioGroup_content.getChildAt(tab_postion);
			int width = checkView.getMeasuredWidth();
			int left = checkView.getLeft();
			int scrollX = left + width / 2 - mScreenWidth / 2;
			mColumnHorizontalScrollView.smoothScrollTo(scrollX, 0);
		}
		// 判断是否选中
		for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
			View checkView = mRadioGroup_content.getChildAt(j);
			checkView.setSelected(j == tab_postion);
		}
	}

	/**
	 * 初始化Fragment
	 */
	private void initFragment() {

		// Cleared so a rebuild after a mode toggle or channel change does not keep old fragments.
		fragments.clear();// 清空

		for (int i = 0; i < channelList.length; i++) {
			Bundle data = new Bundle();
			// The "id" argument holds the whole channel JSON string, while setNewsFragment gets
			// the numeric id and label.
			data.putString("id", channelList[i].toString());
			NewsFragment newfragment = new NewsFragment();
			newfragment.setNewsFragment(channelList[i].getInt("id"), channelList[i].getString("label"));
			newfragment.setArguments(data);
			fragments.add(newfragment);
		}
		// A new adapter is built each time because the fragment list has been rebuilt.
		mAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnPageChangeListener(pageListener);

	}

	/**
	 * ViewPager切换监听方法
	 */
	public ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// 设置字体颜色高亮
			selectTab(position);
			mViewPager.setCurrentItem(position);
		}
	};

	/**
	 * Set by mHomeKeyEventReceiver when the user leaves through the home or recent-apps key.
	 */
	private boolean isHome = false;

	@Override
	protected void onResume() {
		super.onResume();
		// After a home-key exit the hint check runs again, unless a menu screen was just opened
		// and cleared check_mask.
		if (check_mask) {
			if (isHome) {
				checkHint();
				isHome = false;
			}
		}
		check_mask = true;
		if (menuPopuWindow != null) {
			// Closes a popup that is still open when returning from another screen.
			menuPopuWindow.dismiss();
		}
		EasyTracker.getInstance(this).activityStart(this);// GA统计
		MobclickAgent.onResume(this);// 友盟统计
	}

	@Override
	protected void onPause() {
		super.onPause();
		EasyTracker.getInstance(this).activityStop(this);// GA统计
		MobclickAgent.onPause(this);// 友盟统计
	}

	/**
	 * 返回结果处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// 返回值 ：删除或添加或移动了频道后
		case CHANNELREQUEST:
			// Rebuilds tabs and pages only when the channel screen returns CHANNELRESULT.
			if (resultCode == CHANNELRESULT) {
				initTabColumn();
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Time of the last back press that showed the exit toast.
	 */
	long startTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Two back presses within 2000 ms close the screen: a first press at 10000 stores
			// 10000, and a second at 11500 differs by 1500, so finish runs.
			if (System.currentTimeMillis() - startTime > 2000) {
				Toast.makeText(getApplicationContext(), R.string.exit_app, Toast.LENGTH_SHORT).show();
				startTime = System.currentTimeMillis();
			} else
				finish();
		}

		return false;
	}

	@Override
	public void finish() {
		// Dismisses the popup before the activity closes.
		if (menuPopuWindow != null) {
			menuPopuWindow.dismiss();
		}
		super.finish();
	}

	/**
	 * Fragments and list adapters read time mode through these two callbacks; both return the same
	 * preference.
	 */
	@Override
	public boolean getTimeModeFM() {
		return sp.getBoolean("timemode", false);
	}

	@Override
	public boolean getTimeModeAP() {
		return sp.getBoolean("timemode", false);
	}

	/**
	 * 获取栏目标签的JSon数组
	 */
	public Json[] getChannelList() {
		String labels = "{\"items\":[{\"id\":\"1\",\"label\":\"头条\"},{\"id\":\"3\",\"label\":\"情感\"},"
				+ "{\"id\":\"4\",\"label\":\"社会\"},{\"id\":\"5\",\"label\":\"直播帖\"},{\"id\":\"6\",\"label\":\"科技\"}]}";
		// Uses the cached server menu when present, otherwise the built-in default; both are read
		// from an "items" array.
		Json items = new Json(sp.getString("channels", labels));
		return items.getJSonArray("items");

	}

	/**
	 * 初始化弹出菜单窗口
	 */
	private void initPopWindow() {
		LayoutInflater layoutInflater = LayoutInflater.from(MainActivity.this);
		/**
		 * 获取目录布局
		 */
		View rootView = layoutInflater.inflate(R.layout.popuwindow_main, null);
		// Keys "icon" and "name" bind to the row's icon and text views, in the order given by
		// getSimpleData.
		adapter = new SimpleAdapter(this, getSimpleData(), R.layout.popuwindow_main_item,
				new String[] { "icon", "name" }, new int[] { R.id.menu_icon, R.id.menu_text });
		menuList = (ListView) rootView.findViewById(R.id.popuwindow_list);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(this);

		menuPopuWindow = new PopupWindow(rootView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		menuPopuWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.view_back));
		menuPopuWindow.setOutsideTouchable(true);// 外部可点击
		menuPopuWindow.setAnimationStyle(R.style.AnimationPreview);

		/* 更新弹出窗口 */
		menuPopuWindow.update();
		// Touchable and focusable let the popup take taps and close when focus leaves it.
		menuPopuWindow.setTouchable(true);
		menuPopuWindow.setFocusable(true);
	}

	/**
	 * Builds the three menu rows, whose order matches the positions handled in onItemClick.
	 */
	private List<? extends Map<String, ?>> getSimpleData() {
		List<Map<String, Object>> menulist = new ArrayList<Map<String, Object>>();
		Map<String, Object> mmap1 = new HashMap<String, Object>();
		mmap1.put("icon", R.drawable.icon_collect);
		mmap1.put("name", getString(R.string.menu_collected));
		menulist.add(mmap1);

		Map<String, Object> mmap2 = new HashMap<String, Object>();
		mmap2.put("icon", R.drawable.icon_setting);
		mmap2.put("name", getString(R.string.menu_setting));
		menulist.add(mmap2);

		Map<String, Object> mmap3 = new HashMap<String, Object>();
		// Picks the icon_down1 icon when more than 604,800,000 ms (7 days) have passed since the
		// plugin item was last opened; with no stored time the default 0 always selects it.
		mmap3.put("icon",
				System.currentTimeMillis() - sp.getLong("time_7", 0) > 7 * 24 * 60 * 60 * 1000L ? R.drawable.icon_down1
						: R.drawable.icon_down);
		mmap3.put("name", getString(R.string.menu_down));
		menulist.add(mmap3);

		return menulist;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Stops the next onResume from checking the hint overlay when returning from the screen
		// opened here.
		check_mask = false;
		menuPopuWindow.dismiss();
		Intent mainMenuIntent;
		switch (position) {
		case 0:
			mainMenuIntent = new Intent(this, CollectActivity.class);
			startActivity(mainMenuIntent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case 1:
			mainMenuIntent = new Intent(this, SetActivity.class);
			startActivity(mainMenuIntent);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			break;
		case 2:
			// Records the time so the download icon switches back to icon_down for the next 7
			// days.
			sp.edit().putLong("time_7", System.currentTimeMillis()).commit();
			mainMenuIntent = new Intent(this, CyPluginActivity.class);
			mainMenuIntent.putExtra("title", getString(R.string.menu_down));
			startActivity(mainMenuIntent);
			break;
		default:
			break;
		}

	}

	// 检测是否显示提示浮层
	private void checkHint() {
		// Shows the overlay only on the third check: counts 0 and 1 are just incremented, 2 shows
		// it and stores 3, and 3 or more do nothing.
		if (sp.getInt("hint", 0) > 2) {// 显示3次
		} else {
			if (sp.getInt("hint", 0) > 1) {// 已显示2次
				showHint();
			}
			sp.edit().putInt("hint", sp.getInt("hint", 0) + 1).commit();
		}
	}

	private void showHint() {
		rl_hint = (RelativeLayout) findViewById(R.id.rl_hint);
		rl_hint.setVisibility(View.VISIBLE);
		rl_hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_hint.setVisibility(View.GONE);
			}
		});
		iv_hint = (ImageView) findViewById(R.id.iv_hint);
		iv_hint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_hint.setVisibility(View.GONE);
				// Tapping the hint image closes the overlay and toggles time mode.
				showMainProressBar();
			}
		});
	}

	private void showMainProressBar() {
		// Runs before the toggle, so the progress text reflects the old mode.
		mainProgressAnim();
		// The event name is chosen from the mode before it flips.
		St.onEvent(getApplicationContext(), sp.getBoolean("timemode", false) ? "关闭穿越模式" : "打开穿越模式", "", "");
		// Setting the count to 3 stops the hint overlay from showing again.
		sp.edit().putInt("hint", 3).commit();
		sp.edit().putBoolean("timemode", !sp.getBoolean("timemode", false)).commit();
		rl_time.setBackgroundResource(sp.getBoolean("timemode", false) ? R.drawable.btn_pressed
				: R.color.title_hahanews_bg);
		// Returns to the first tab, then rebuilds tabs and pages so fragments reload under the new
		// mode.
		selectTab(0);
		initTabColumn();
		mAdapter.notifyDataSetChanged();
	}

	private void mainProgressAnim() {
		main_rl_progress = (RelativeLayout) findViewById(R.id.main_rl_progress);
		main_progress_iv1 = (ImageView) findViewById(R.id.main_progress_iv1);
		main_progress_iv1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading));
		main_progress_iv2 = (ImageView) findViewById(R.id.main_progress_iv2);
		main_progress_iv2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.loading1));
		main_progress_tv = (TextView) findViewById(R.id.main_progress_tv);
		// Loading text when leaving time mode, passing text when entering it.
		main_progress_tv.setText(sp.getBoolean("timemode", false) ? R.string.xlistview_header_hint_loading
				: R.string.passing);
		main_rl_progress.setVisibility(View.VISIBLE);
		mViewPager.setVisibility(View.INVISIBLE);
		// 淡入淡出的效果
		mViewPager.startAnimation(AnimationUtils.loadAnimation(context, R.anim.main_fade_out));
		// After 1500 ms stops both spinners, hides the overlay and fades the pager back in.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				main_progress_iv1.clearAnimation();
				main_progress_iv2.clearAnimation();
				main_rl_progress.setVisibility(View.GONE);
				mViewPager.setVisibility(View.VISIBLE);
				mViewPager.startAnimation(AnimationUtils.loadAnimation(context, R.anim.main_fade_in));
			}
		}, 1500);
	}

	private BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
		String SYSTEM_REASON = "reason";
		String SYSTEM_HOME_KEY = "homekey";
		String SYSTEM_HOME_KEY_LONG = "recentapps";

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra(SYSTEM_REASON);
				// Both the home key and the recent-apps key set isHome; other reasons are ignored.
				if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
					// home key处理点
					isHome = true;
				} else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {
					// 长按home key处理点
					isHome = true;
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(mHomeKeyEventReceiver);
		super.onDestroy();
	}

	private void checkReadRecord() {
		// Runs BaseTools.changeReadDB once per install, since the flag defaults to true and is
		// then stored as false.
		if (sp.getBoolean("changedb", true)) {
			BaseTools.changeReadDB();
			sp.edit().putBoolean("changedb", false).commit();
		}
	}
}

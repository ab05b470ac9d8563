/*
 * Shows one label's news list in a pull-to-refresh XListView and pages through it with AjaxDao.
 * initData first shows cached page 1 through loadFromCache, then fetches the current page through
 * getItems. Both share sucessCallBack and errorCallBack, which rebuild _data and then run the
 * Runnable last stored in _runnable. The hosting activity must implement TimeModeFM; its answer
 * chooses between pass-through requests carrying key and plain news requests. A pull-down resets
 * to page 1, and a pull-up increments pageId and appends.
 */
package com.cy.hahanews.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cy.hahanews.adpater.NewsListAdapter;
import com.cy.hahanews.common.ICallBack;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.common.St;
import com.cy.hahanews.rule.AjaxDao;
import com.cy.hahanews.view.XListView;
import com.jx.hehequwen.R;

import java.util.UUID;

public class NewsFragment extends Fragment implements XListView.IXListViewListener {
	XListView mListView;
	RelativeLayout fragment_refresh;
	private NewsListAdapter mAdapter;
	private Handler mHandler;
	/**
	 * Starts as an empty array, so the length checks work before the first reply.
	 */
	private Json[] _data = new Json[0];
	private int pageId = 1;
	private int mlabelId;
	private String mlabel;
	private Runnable _runnable;
	Activity activity;
	/**
	 * Makes the first successful reply replace the list rather than append to it.
	 */
	private boolean isFirst;
	private ICallBack errorCallBack;
	private ICallBack sucessCallBack;
	private View view;
	/**
	 * Time of the last pause; 0 until then.
	 */
	long lastBackTime;
	/**
	 * A 32-character hex id from a UUID with its dashes removed; it is renewed on each refresh and
	 * on each plain fetch.
	 */
	private String key;
	public interface TimeModeFM{
		 boolean getTimeModeFM();
	 }
	
	public NewsFragment() {
		key=UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * Must be called before the view is created, because the fetches in initData use mlabelId.
	 */
	public void setNewsFragment(int labelId,String label){
		 mlabelId=labelId;
		 mlabel=label;
	 }

	@Override
	public void onAttach(Activity activity){
		// Later cast to TimeModeFM, so a host that does not implement it throws ClassCastException
		// on the first fetch.
		this.activity = activity;
		super.onAttach(activity); 
	}
	
	@Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
		 super.setUserVisibleHint(isVisibleToUser);
	 }

	private void initData(){
		isFirst = true;
		mListView = (XListView) view.findViewById(R.id.xListView);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mAdapter = new NewsListAdapter(activity, _data);
        fragment_refresh=(RelativeLayout)view.findViewById(R.id.fragment_refresh);
        fragment_refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The loading toast is shown only when St reports a positive network type.
				if (St.getNetWorkType(activity) > 0) {
					Toast.makeText(activity, R.string.xlistview_header_hint_loading, Toast.LENGTH_SHORT)
					.show();
				}
				NewsFragment.this.onRefresh();
				// After 5 seconds, the refresh placeholder stays visible only if there are still
				// no items.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						fragment_refresh.setVisibility(_data.length == 0?View.VISIBLE:View.GONE);
					}
				}, 1000*5);
			}
		});
        mListView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mListView.setXListViewListener(this);
        errorCallBack = new ICallBack() {
			@Override
			public void result(Json json) {
				mListView.noSee();
				mListView.stopRefresh();
				mListView.stopLoadMore();
				// A failed load-more is asked for again on the next pull-up.
				if(pageId>1) pageId--;
				St.OutPutLog(json.getInt("timeuse")+"");
				// A timeuse over 5000 ms shows the time-out message and anything else the
				// no-connection one; a 15000 ms timeout gives the former.
				Toast.makeText(activity, json.getInt("timeuse") > 5000 ? R.string.xlistview_time_out : R.string.no_connect_alert, Toast.LENGTH_SHORT).show();
				fragment_refresh.setVisibility(_data.length == 0?View.VISIBLE:View.GONE);
			}
		};
		sucessCallBack = new ICallBack() {
			@Override
			public void result(Json json) {
				// Page 1 replies replace the list and later pages append to it.
				if(isFirst||pageId==1){
					_data=new Json[0];
					isFirst=false;
				}
				_data = St.concat(_data,
						json.getJSonArray("items"));
				// 没有更多数据时停止上拉加载
				if(_data.length>500||json.getJSonArray("items").length == 0){
					mListView.loadEnd();
					Toast.makeText(activity, R.string.not_more, Toast.LENGTH_SHORT).show();
					mListView.setPullLoadEnable(false);
				}
				// A reply can carry error=1 together with items; the items are kept and only a
				// warning is shown.
				if(!json.isNull("error")&&json.getInt("error")==1){
					Toast.makeText(activity, json.getInt("timeuse") > 5000 ? R.string.xlistview_time_out : R.string.no_connect_alert, Toast.LENGTH_SHORT).show();
				}
  			    fragment_refresh.setVisibility(_data.length == 0?View.VISIBLE:View.GONE);
				// Runs whichever Runnable was stored last, since loadFromCache and getItems each
				// overwrite _runnable.
				_runnable.run();
			}
		};
		
		mHandler = new Handler();
		Runnable reflash = new Runnable() {
			@Override
			public void run() {
				mAdapter = new NewsListAdapter(activity, _data);
                mListView.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                onLoad();
			}
		};
		
		// The cache load comes before the network request, and both use the same reflash, so
		// whichever reply arrives redraws the list.
		loadFromCache(reflash);
		getItems(reflash);
		mAdapter.notifyDataSetChanged();
	}
	
	private void loadFromCache(Runnable runnable) {
		_runnable = runnable;
		// The cache variants always ask for page 1, whatever pageId holds.
		if (((TimeModeFM)activity).getTimeModeFM()) {
			AjaxDao.getPassThroughNewsFromKv(mlabelId, 1, AjaxDao.getUUID(), key, sucessCallBack);
		} else {
			AjaxDao.getNewsFromKv(mlabelId, 1, sucessCallBack);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// More than two hours (7,200,000 ms) since the last pause rebuilds the adapter; because
		// lastBackTime starts at 0, the first resume always does.
		if(System.currentTimeMillis() - lastBackTime >2*3600*1000){
			St.onEvent(activity, "\u5237\u65b0\u65b0\u95fb\u5217\u8868", "\u81ea\u52a8\u5237\u65b0", mlabel);
			mAdapter = new NewsListAdapter(activity, _data);
			mListView.setAdapter(mAdapter);
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		lastBackTime = System.currentTimeMillis();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// The view must be set before initData, which looks up its children.
		view = LayoutInflater.from(getActivity()).inflate(R.layout.news_fragment, null);
		initData();
		return view;
	}

	private void getItems(Runnable runnable) {
		_runnable = runnable;
		if (((TimeModeFM)activity).getTimeModeFM()) {
			AjaxDao.getPassThroughNews(mlabelId, pageId, AjaxDao.getUUID(), key , sucessCallBack, errorCallBack);
		} else {
			// A plain fetch renews key, so a later pass-through request starts with a fresh id.
			key=UUID.randomUUID().toString().replace("-", "");
			AjaxDao.getNews(mlabelId, pageId, sucessCallBack, errorCallBack);
		}
	}

	private void onLoad() {
        mListView.stopRefresh();
        mListView.stopLoadMore();
        mListView.setRefreshTime(activity.getResources().getString(R.string.xlistview_header_hint_title));
    }

	@Override
	public void onRefresh() {
		St.onEvent(activity, "\u5237\u65b0\u65b0\u95fb\u5217\u8868", "\u624b\u52a8\u5237\u65b0-\u4e0b\u62c9\u5237\u65b0", mlabel);
		// Posted with no delay, so the reset runs on the next pass of the main looper.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				pageId=1;
				_data = new Json[0];
				// Pull-up is enabled again, because reaching the end of the list turns it off.
				mListView.setPullLoadEnable(true);
				   key=UUID.randomUUID().toString().replace("-", "");
				getItems(new Runnable() {
					@Override
					public void run() {
						mAdapter = new NewsListAdapter(activity, _data);
		                mListView.setAdapter(mAdapter);
		                mAdapter.notifyDataSetChanged();
		                onLoad();
					}
				});
			}
		}, 0);
	}

	@Override
	public void onLoadMore() {
		// The page is advanced before the request; errorCallBack moves it back on failure.
		pageId++;
		St.onEvent(activity, "\u52a0\u8f7d\u4e0b\u4e00\u9875", "\u7b2c"+pageId+"\u9875", "");
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				getItems(new Runnable() {
					@Override
					public void run() {
						// Load-more updates the existing adapter instead of replacing it as a
						// refresh does.
						mAdapter.setNewData(_data);
						mAdapter.notifyDataSetChanged();
						onLoad();	
					}
				});
			}
		}, 0);
	}
}

/*
 * Shows the user's collected news items in a list and lets the user toggle an edit state on the
 * adapter. getItems reads rows from Db.queryCollect, parses each row's "json" field and replaces
 * the adapter. The adapter calls RefreshText back after its contents change, so the edit button,
 * list and empty-state background follow Db.hasCollected. Pull refresh and load-more are disabled,
 * but their callbacks still rebuild the list through getItems.
 */
package com.cy.hahanews;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.hahanews.adpater.NewsCollectListAdapter;
import com.cy.hahanews.common.Db;
import com.cy.hahanews.common.Json;
import com.cy.hahanews.view.XListView;
import com.jx.hehequwen.R;

import java.util.ArrayList;

public class CollectActivity extends BaseActivity implements
		XListView.IXListViewListener, NewsCollectListAdapter.IRefreshText {
	protected static final int REFRESH = 100;
	private XListView mxListView;
	private NewsCollectListAdapter cAdapter;
	private Handler mHandler;
	private RelativeLayout collectBack;
	private ImageView collect_bg;
	/**
	 * Empty placeholder array so the list has an adapter before getItems replaces it with the
	 * stored items.
	 */
	private Json[] _data = new Json[0];
	private TextView edit;
	/**
	 * True while the edit state is on; flipped by the edit button and passed to the adapter.
	 */
	private boolean isClick;
	private ArrayList<Json> data;
	private View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Flips between the edit and cancel labels, re-attaches the adapter and pushes the new
			// state so every row redraws.
			isClick = !isClick;
			edit.setText(isClick ? R.string.cancel : R.string.edit);
			mxListView.setAdapter(cAdapter);
			edit.setVisibility(Db.hasCollected() ? View.VISIBLE : View.INVISIBLE);
			cAdapter.setState(isClick);
			cAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_activity);
		initView();

	}

	private void initView() {

		edit = (TextView) findViewById(R.id.edit);
		edit.setOnClickListener(onClick);
		collect_bg = (ImageView) findViewById(R.id.collect_bg);
		// The background image shows only when nothing is collected, the opposite of the list and
		// edit button.
		collect_bg.setVisibility(Db.hasCollected()?View.INVISIBLE:View.VISIBLE);
		mxListView = (XListView) findViewById(R.id.mxListView);
		mxListView.setPullLoadEnable(false);
		mxListView.setPullRefreshEnable(false);
		mxListView.setVisibility(Db.hasCollected() ? View.VISIBLE : View.INVISIBLE);
		cAdapter = new NewsCollectListAdapter(this, _data);// 收藏的adapter
		mxListView.setAdapter(cAdapter);
		mxListView.setXListViewListener(this);
		// 实例化Handler
		mHandler = new Handler();
		edit.setVisibility(Db.hasCollected() ? View.VISIBLE : View.INVISIBLE);
		// Loads the stored items and replaces the empty adapter built just above.
		getItems();
		collectBack = (RelativeLayout) findViewById(R.id.collect_title_back);
		collectBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.side_in, R.anim.side_out);
			}
		});
	}

	/**
	 * Resets the XListView header and footer once a load finishes; getItems calls it after every
	 * rebuild.
	 */
	private void onLoad() {
		mxListView.stopRefresh();
		mxListView.stopLoadMore();
		mxListView.setRefreshTime(getResources().getString(
				R.string.xlistview_header_hint_title));
	}

	public interface RefreshList {
		public void refreshList();
	}

	private void getItems() {

		data = new ArrayList<Json>();
		// This local array shadows the field of the same name; each stored row wraps the item JSON
		// as a string under "json".
		Json[] _data = Db.queryCollect();

		for (int i = 0; i < _data.length; i++) {
			data.add(new Json(_data[i].getString("json")));
		}
				
		// Sizing the array to the row count lets toArray fill it in place, for example 3 rows give
		// a 3-element array.
		Json[] _array = data.toArray(new Json[_data.length]);
		cAdapter = new NewsCollectListAdapter(CollectActivity.this, _array);// 用收藏数据重建adapter
		mxListView.setAdapter(cAdapter);
		cAdapter.notifyDataSetChanged();
		onLoad();

	}

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// Clears the placeholder field, then reloads everything from Db.
				_data = new Json[0];
				getItems();
			}
		}, 0);

	}

	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				getItems();
			}
		}, 0);

	}

	@Override
	public void RefreshText() {
		edit.setVisibility(Db.hasCollected()?View.VISIBLE:View.INVISIBLE);
		mxListView.setVisibility(Db.hasCollected()?View.VISIBLE:View.INVISIBLE);
		collect_bg.setVisibility(!Db.hasCollected()?View.VISIBLE:View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Redraws the current rows only; it does not query Db again.
		cAdapter.notifyDataSetChanged();
	}
	@Override
	public void onBackPressed() {
		// Leaves with the same slide animation as the title back button.
		super.onBackPressed();
		finish();
		overridePendingTransition(R.anim.side_in, R.anim.side_out);

	}
}

/*
 * Pull distances come from onTouchEvent. While the list is at its top, each move changes the
 * header's visible height; at the end, each upward move grows the footer content's bottom margin.
 * Both change by the finger's travel divided by 1.8. On release, a header pulled past its measured
 * height starts a refresh and a margin past 50 px starts a load. Then both spring back, the header
 * through the Scroller that computeScroll drives. mPullRefreshing and mPullLoading hold off
 * further calls until stopRefresh or stopLoadMore clears them.
 */
package com.cy.hahanews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.jx.hehequwen.R;

/**
 * A ListView with pull-to-refresh on top (XListViewHeader) and load-more at the bottom: pulling
 * the header down past its height and letting go refreshes; pulling up at the end, or tapping the
 * footer, loads more.
 */
public class XListView extends ListView {
	private final static int SCROLL_DURATION = 400;
	private final static int PULL_LOAD_MORE_DELTA = 50;
	/**
	 * E.g. a 90 px drag moves the header or footer by 50 px.
	 */
	private final static float OFFSET_RADIO = 1.8f;

	/**
	 * -1 marks that no gesture is in progress; each release resets it.
	 */
	private float mLastY = -1;
	private Scroller mScroller;
	private IXListViewListener mListViewListener;

	private XListViewHeader mHeaderView;
	private TextView mHeaderTimeView;
	private int mHeaderViewHeight;
	private boolean mEnablePullRefresh = true;
	private boolean mPullRefreshing = false;

	private View mFooterView;
	private View mFooterContent;
	private TextView mFooterHintView;
	private ImageView mFooterProgress1, mFooterProgress2;
	private boolean mEnablePullLoad;
	private boolean mPullLoading;
	private boolean mLoadEnd;
	private boolean mIsFooterReady = false;

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);

		mHeaderView = new XListViewHeader(context);
		final RelativeLayout headerContent = (RelativeLayout) mHeaderView.findViewById(R.id.xlistview_header_content);
		mHeaderTimeView = (TextView) mHeaderView.findViewById(R.id.xlistview_header_time);
		addHeaderView(mHeaderView);
		// The height is known only after layout, and zero readings are skipped so the last real
		// height stays. The listener stays registered, so later layouts update the value.
		headerContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (headerContent.getHeight() > 0) {
					mHeaderViewHeight = headerContent.getHeight();
				}
			}
		});

		mFooterView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		mFooterContent = mFooterView.findViewById(R.id.xlistview_footer_content);
		mFooterHintView = (TextView) mFooterView.findViewById(R.id.xlistview_footer_hint_textview);
		mFooterProgress1 = (ImageView) mFooterView.findViewById(R.id.xlistview_progress_iv3);
		mFooterProgress2 = (ImageView) mFooterView.findViewById(R.id.xlistview_progress_iv4);
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer goes last, once.
		if (!mIsFooterReady) {
			mIsFooterReady = true;
			addFooterView(mFooterView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		mEnablePullRefresh = enable;
		mHeaderView.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		if (enable) {
			// Enabling clears the end and loading flags, so a new list can load again after
			// loadEnd.
			mLoadEnd = false;
			mPullLoading = false;
			setFooterState(false);
			mFooterView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			mFooterView.setOnClickListener(null);
			// The "no more" text stays in view.
			mFooterContent.setVisibility(mLoadEnd ? View.VISIBLE : View.GONE);
		}
	}

	public void stopRefresh() {
		if (mPullRefreshing) {
			mPullRefreshing = false;
			mHeaderView.setState(XListViewHeader.STATE_NORMAL);
			// With the flag already cleared, resetHeaderHeight now animates the header down to 0.
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (mPullLoading) {
			mPullLoading = false;
			setFooterState(false);
		}
	}

	public void setRefreshTime(String time) {
		mHeaderTimeView.setText(time);
	}

	/** The footer says there is no more. */
	public void loadEnd() {
		mLoadEnd = true;
		mPullLoading = false;
		setFooterState(false);
		// This must come after setFooterState, which always restores the normal hint and would
		// overwrite this text.
		mFooterHintView.setText(R.string.xlistview_footer_hint_end);
	}

	/** Hides the loading footer after a failed load. */
	public void noSee() {
		// Clearing the flag lets the next pull or footer tap try again, and setFooterState shows
		// the content again when that happens.
		mPullLoading = false;
		stopFooterProgress();
		mFooterContent.setVisibility(View.GONE);
	}

	private void setFooterState(boolean loading) {
		mFooterContent.setVisibility(View.VISIBLE);
		mFooterHintView.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
		mFooterHintView.setText(R.string.xlistview_footer_hint_normal);
		if (loading) {
			mFooterProgress1.setVisibility(View.VISIBLE);
			mFooterProgress2.setVisibility(View.VISIBLE);
			mFooterProgress1.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading));
			mFooterProgress2.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading1));
		} else {
			stopFooterProgress();
		}
	}

	private void stopFooterProgress() {
		mFooterProgress1.clearAnimation();
		mFooterProgress2.clearAnimation();
		mFooterProgress1.setVisibility(View.INVISIBLE);
		mFooterProgress2.setVisibility(View.INVISIBLE);
	}

	private void startLoadMore() {
		// Repeated taps or pulls therefore call onLoadMore only once, until stopLoadMore, noSee or
		// setPullLoadEnable(true) clears the flag.
		if (mEnablePullLoad && !mPullLoading && !mLoadEnd) {
			mPullLoading = true;
			setFooterState(true);
			if (mListViewListener != null) {
				mListViewListener.onLoadMore();
			}
		}
	}

	private void updateHeaderHeight(float delta) {
		mHeaderView.setVisiableHeight((int) delta + mHeaderView.getVisiableHeight());
		if (mEnablePullRefresh && !mPullRefreshing) {
			// With a measured height of 60, a visible height of 61 shows ready and 60 shows
			// normal. During a refresh the state is left alone.
			mHeaderView.setState(mHeaderView.getVisiableHeight() > mHeaderViewHeight ? XListViewHeader.STATE_READY
					: XListViewHeader.STATE_NORMAL);
		}
		// Keeps the list pinned to its first row while the header changes height.
		setSelection(0);
	}

	private void resetHeaderHeight() {
		int height = mHeaderView.getVisiableHeight();
		// There is nothing to animate at 0, and while refreshing, a header at or under full height
		// is left in place.
		if (height == 0 || (mPullRefreshing && height <= mHeaderViewHeight)) {
			return;
		}
		// E.g. released at 150 with a 60 px header while refreshing, the Scroller runs from 150 by
		// -90 over 400 ms. When not refreshing, it runs to 0.
		int finalHeight = mPullRefreshing ? mHeaderViewHeight : 0;
		mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
		lp.bottomMargin = Math.max(0, lp.bottomMargin + (int) delta);
		mFooterContent.setLayoutParams(lp);
		if (mEnablePullLoad && !mPullLoading && !mLoadEnd) {
			mFooterContent.setVisibility(View.VISIBLE);
			// E.g. a margin of 51 shows the ready hint and 50 the normal one.
			mFooterHintView.setText(lp.bottomMargin > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
					: R.string.xlistview_footer_hint_normal);
		}
	}

	private void resetFooterHeight() {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
		lp.bottomMargin = 0;
		mFooterContent.setLayoutParams(lp);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When no DOWN was seen for this gesture, the first event seeds the start point, so its
		// delta is 0.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// An open header takes upward moves too, so pushing up shrinks it while setSelection
			// keeps the list at its top.
			if (getFirstVisiblePosition() == 0 && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		default:
			mLastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// This fires once per pull, and only when the header is released past its full
				// height.
				if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getVisiableHeight() > mHeaderViewHeight) {
					mPullRefreshing = true;
					mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
					if (mListViewListener != null) {
						mListViewListener.onRefresh();
					}
				}
				resetHeaderHeight();
			}
			// getCount includes the header and footer rows, so this is true when the footer row is
			// in view.
			if (getLastVisiblePosition() == getCount() - 1) {
				if (((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// super still gets every event, so ordinary scrolling and item clicks keep working.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		// True while the animation runs. Each frame sets the header height and posts another
		// redraw until it ends.
		if (mScroller.computeScrollOffset()) {
			mHeaderView.setVisiableHeight(mScroller.getCurrY());
			postInvalidate();
		}
		super.computeScroll();
	}

	public void setXListViewListener(IXListViewListener l) {
		mListViewListener = l;
	}
}

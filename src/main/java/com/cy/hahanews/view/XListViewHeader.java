/*
 * Pull-to-refresh header with three states. Its visible height is set from outside through
 * setVisiableHeight. In the normal and ready states an arrow rotates back and forth, and in the
 * refreshing state two looping progress images replace the arrow. setState compares the requested
 * state with the stored one to choose animations and hint text, then records it.
 */
package com.cy.hahanews.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.hehequwen.R;

public class XListViewHeader extends LinearLayout {
	private LinearLayout mContainer;
	private ImageView mArrowImageView, header_arrow_bg;
	private TextView mHintTextView;
	/**
	 * setState reads this as the previous state before it overwrites it at the end.
	 */
	private int mState = STATE_NORMAL;

	private Animation mRotateUpAnim;
	private Animation mRotateDownAnim;
	private ImageView xlistview_progress_iv1, xlistview_progress_iv2;

	private final int ROTATE_ANIM_DURATION = 180;

	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;

	public XListViewHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("InflateParams")
	private void initView(Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(
				R.layout.xlistview_header, null);
		// The container starts at height 0, so the header stays hidden until setVisiableHeight
		// enlarges it.
		addView(mContainer, lp);
		// Bottom gravity keeps the content on the lower edge, so the content shows from its bottom
		// up as the height grows.
		setGravity(Gravity.BOTTOM);

		mArrowImageView = (ImageView) findViewById(R.id.xlistview_header_arrow);
		mHintTextView = (TextView) findViewById(R.id.xlistview_header_hint_textview);
		xlistview_progress_iv1 = (ImageView) findViewById(R.id.xlistview_progress_iv1);
		xlistview_progress_iv2 = (ImageView) findViewById(R.id.xlistview_progress_iv2);
		header_arrow_bg = (ImageView) findViewById(R.id.header_arrow_bg);
		mRotateUpAnim = AnimationUtils.loadAnimation(context, R.anim.tip);
		mRotateDownAnim = AnimationUtils.loadAnimation(context, R.anim.tip1);
	}

	public void setState(int state) {
		// A request for the current state does nothing, so running animations are not restarted.
		if (state == mState)
			return;
		if (state == STATE_REFRESHING) { // 显示进度
			mArrowImageView.clearAnimation();
			mArrowImageView.setVisibility(View.INVISIBLE);
			header_arrow_bg.setVisibility(View.INVISIBLE);
			xlistview_progress_iv1.setVisibility(View.VISIBLE);
			xlistview_progress_iv2.setVisibility(View.VISIBLE);
			// New loading animations are created each time refreshing starts, unlike the arrow
			// animations loaded once in initView.
			xlistview_progress_iv1.startAnimation(AnimationUtils.loadAnimation(
					getContext(), R.anim.loading));
			xlistview_progress_iv2.startAnimation(AnimationUtils.loadAnimation(
					getContext(), R.anim.loading1));

		} else { // 显示箭头图片
			mArrowImageView.setVisibility(View.VISIBLE);
			header_arrow_bg.setVisibility(View.VISIBLE);
			xlistview_progress_iv1.setVisibility(View.INVISIBLE);
			xlistview_progress_iv2.setVisibility(View.INVISIBLE);
			xlistview_progress_iv1.clearAnimation();
			xlistview_progress_iv2.clearAnimation();
		}

		switch (state) {
		case STATE_NORMAL:
			// Coming back from ready plays the reverse rotation; coming back from refreshing only
			// clears the arrow animation.
			if (mState == STATE_READY) {
				mArrowImageView.startAnimation(mRotateDownAnim);
				header_arrow_bg.setVisibility(View.VISIBLE);
			}
			if (mState == STATE_REFRESHING) {
				mArrowImageView.clearAnimation();
				header_arrow_bg.setVisibility(View.INVISIBLE);
			}
			mHintTextView.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			if (mState != STATE_READY) {
				mArrowImageView.clearAnimation();
				mArrowImageView.startAnimation(mRotateUpAnim);
				header_arrow_bg.setVisibility(View.VISIBLE);
				mHintTextView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			mHintTextView.setText(R.string.xlistview_header_hint_loading);
			break;
		default:
		}

		// Set last because the switch above needs the previous state.
		mState = state;
	}

	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0, so -15 gives 0.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	public int getVisiableHeight() {
		// Returns the laid-out height, which reflects a height set through setVisiableHeight only
		// after the next layout pass.
		return mContainer.getHeight();
	}

}

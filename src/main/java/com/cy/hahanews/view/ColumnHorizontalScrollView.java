/*
 * The shades are recomputed after every layout and every scroll. Until setParam stores the content
 * view and the shades, content is null and nothing changes. Take a view 300 px wide over 500 px of
 * content: at scrollX 0 only the right shade shows. At scrollX 200 only the left one shows, since
 * 200 + 300 is not below 500.
 */
package com.cy.hahanews.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

/**
 * The channel tab row. Each shade shows while there is more of the row hidden to its side.
 */
public class ColumnHorizontalScrollView extends HorizontalScrollView {
	private View content;
	private ImageView leftShade, rightShade;

	public ColumnHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setParam(Activity activity, int screenWidth, View content, ImageView leftShade,
			ImageView rightShade, View moreColumns, View column) {
		this.content = content;
		this.leftShade = leftShade;
		this.rightShade = rightShade;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateShades();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateShades();
	}

	private void updateShades() {
		if (content == null) {
			return;
		}
		leftShade.setVisibility(getScrollX() > 0 ? View.VISIBLE : View.GONE);
		rightShade.setVisibility(getScrollX() + getWidth() < content.getWidth() ? View.VISIBLE : View.GONE);
	}
}

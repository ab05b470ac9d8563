/*
 * The fill width is the view's width times current over max, e.g. 30 of 100 on a 200 px view fills
 * 60 px. setCurrentCount caps values above max and redraws.
 */
package com.cy.hahanews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar filled to current over max of its width.
 */
public class ProgressView extends View {
	private float maxCount = 100;
	private float currentCount;
	private Paint paint = new Paint();

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xff3d9e11);
	}

	public void setMaxCount(float maxCount) {
		this.maxCount = maxCount;
	}

	public void setCurrentCount(float currentCount) {
		// Because of the cap, the bar never draws past the view's right edge.
		this.currentCount = currentCount > maxCount ? maxCount : currentCount;
		invalidate();
	}

	public float getCurrentCount() {
		return currentCount;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth() * currentCount / maxCount, getHeight(), paint);
	}
}

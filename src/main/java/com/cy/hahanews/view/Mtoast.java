/*
 * Builds a toast that shows text in a custom layout, centered vertically, with a partly
 * transparent text background.
 */
package com.cy.hahanews.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jx.hehequwen.R;

public class Mtoast extends Toast {

	public Mtoast(Context context) {
		super(context);
	}

	public static Toast makeText(Context context, CharSequence content, int duration) {
		// Returns a plain Toast rather than a Mtoast; the subclass constructor only forwards to
		// Toast.
		Toast mtoast = new Toast(context);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		@SuppressLint("InflateParams")
		View v = inflate.inflate(R.layout.mtoast, null);
		TextView tv = (TextView) v.findViewById(R.id.toast_content);
		// Alpha 100 out of 255 makes the background about 39 percent opaque.
		tv.getBackground().setAlpha(100);
		tv.setText(content);
        mtoast.setView(v);
        mtoast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        mtoast.setDuration(duration);
		return mtoast;
	}

}

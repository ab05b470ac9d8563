package com.cy.hahanews.common;

import android.widget.ImageView;

import com.androidquery.AQuery;

/**
 * Loads an image url into a view off the main thread.
 */
public class ImageLoader {
	public static void image(ImageView imageView, String url) {
		new AQuery(imageView).image(url);
	}
}

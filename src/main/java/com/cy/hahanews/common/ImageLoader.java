package com.cy.hahanews.common;

import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.util.Constants;

/**
 * Loads an image url into a view off the main thread.
 */
public class ImageLoader {
	public static void image(ImageView imageView, String url) {
		// The served AQuery unboxes a cache policy that only a set policy or a finished call fills.
		new AQuery(imageView).policy(Constants.CACHE_DEFAULT).image(url);
	}
}

/*
 * Shows one poster of a URL list at a time in an ImageView, starting from the last.
 */
package com.elvelor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.elvelor.defind.R;

import java.util.ArrayList;

/**
 * The movie battle's stack of posters: the card on top is the last URL not yet rated, and each
 * rating shows the card below it.
 */
public class CardStackView extends ImageView {
	ArrayList<String> imageUrls = new ArrayList<String>();

	public CardStackView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Takes the posters of the batch; the last one is on top. */
	public void setImageUrls(ArrayList<String> urls) {
		// The caller's list is held by reference; an empty list calls showCard(-1), which leaves
		// the previous image in place.
		imageUrls = urls;
		showCard(urls.size() - 1);
	}

	/** Shows the poster at the given position of the batch. */
	public void showCard(int position) {
		if (position >= 0 && position < imageUrls.size()) {
			// Loads with memory and file caching and shows the fallback drawable on failure;
			// out-of-range positions do nothing.
			new AQuery(getContext()).id(this).image(imageUrls.get(position), true, true, 0, R.drawable.jinni_icon_fallback);
		}
	}
}

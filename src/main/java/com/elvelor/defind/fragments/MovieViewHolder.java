/*
 * Caches a gallery tile's title and poster views in the tile's tag for MovieGalleryAdapter.
 */
package com.elvelor.defind.fragments;

import android.widget.ImageView;
import android.widget.TextView;

final class MovieViewHolder {
	MovieViewHolder(MovieGalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	final MovieGalleryAdapter adapter;
	TextView titleView;
	ImageView posterView;
}

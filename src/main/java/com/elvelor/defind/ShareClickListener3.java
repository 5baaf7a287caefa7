/*
 * On click, opens the share dialog with the activity's share text as the body, the movie's
 * getVehicleType value under the url key, and the loaded title.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.entity.OrderInfo;

final class ShareClickListener3 implements View.OnClickListener {
	private final OrderInfo movie;
	final MovieDetailsLoader parent;

	ShareClickListener3(MovieDetailsLoader loader, OrderInfo movie) {
		parent = loader;
		this.movie = movie;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(parent.movie, ShareDialog.class);
		intent.putExtra("body", ActivityMovieDetails.getShareText(parent.movie));
		intent.putExtra("url", movie.getVehicleType());
		intent.putExtra("title", parent.movie.titleExtra);
		parent.movie.startActivity(intent);
	}
}

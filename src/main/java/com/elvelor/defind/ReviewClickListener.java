/*
 * On click, opens the review screen for the movie whose details were loaded, passing its id and
 * title as the movieId and movieTitle extras.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.entity.OrderInfo;

final class ReviewClickListener implements View.OnClickListener {
	private final OrderInfo movie;
	final MovieDetailsLoader parent;

	ReviewClickListener(MovieDetailsLoader loader, OrderInfo movie) {
		this.parent = loader;
		this.movie = movie;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(parent.movie, ActivityMovieReview.class);
		intent.putExtra("movieId", movie.getRouteName());
		intent.putExtra("movieTitle", movie.getStartPoint());
		parent.movie.startActivity(intent);
	}
}

/*
 * Logs a get-tickets analytics event, then opens the show-time screen for this movie and passes
 * along its id and title.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;

import java.util.HashMap;
import java.util.Map;

final class TicketsClickListener implements View.OnClickListener {
	private final OrderInfo movie;
	final MovieDetailsLoader parent;

	TicketsClickListener(MovieDetailsLoader loader, OrderInfo movie) {
		this.parent = loader;
		this.movie = movie;
	}

	public final void onClick(View v) {
		Map<String, String> flurryParam = new HashMap<String, String>();
		flurryParam.put("Get tickets", "CLICKED");
		AppHelper.logFlurryEvent("Movies Details", flurryParam);
		Intent intent = new Intent(parent.movie, ActivityMovieShowTime.class);
		// The id extra is spelled movieID here, which differs from the movieId key that
		// ReviewClickListener sends to the review screen.
		intent.putExtra("movieID", movie.getRouteName());
		intent.putExtra("movieTitle", movie.getStartPoint());
		parent.movie.startActivity(intent);
	}
}

/*
 * Opens ActivityMovieDetails for the movie on the card's current page, chosen the way updateCard
 * chooses it: index modulo the number of show-time keys.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.defind.ActivityMovieDetails;
import com.elvelor.entity.OrderInfo;

import java.util.ArrayList;

final class MovieDetailsClickListener implements View.OnClickListener {
	final MoviesCard card;

	MovieDetailsClickListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		ArrayList movieCodes = new ArrayList(this.card.movieShowTimes.keySet());
		// Without show times the tap does nothing, and the modulo below never divides by zero.
		if (movieCodes.size() != 0) {
			String movieCode = (String) movieCodes.get(this.card.index
					% movieCodes.size());
			OrderInfo movieOrder = (OrderInfo) card.movieInfos
					.get(movieCode);
			String title = movieOrder.getStartPoint();
			AnalyticsTracker.trackEvent(card.getActivity(),
					"Best Around You", "Movies", title + ", " + card.cinemaText
							.getText().toString());
			Intent movieDetails = new Intent(this.card.getActivity(),
					ActivityMovieDetails.class);
			// The route name travels as the movie id and the start point as the title, which is
			// also logged together with the cinema name.
			movieDetails.putExtra("movieId", movieOrder.getRouteName());
			movieDetails.putExtra("movieTitle", title);
			card.startActivity(movieDetails);
		}
	}
}

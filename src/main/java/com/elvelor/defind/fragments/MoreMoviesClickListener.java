/*
 * Starts FActivityMovies from the movies card when its more-movies button is tapped; the intent
 * carries no extras, so no cinema or movie is passed along.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.defind.FActivityMovies;

final class MoreMoviesClickListener implements View.OnClickListener {
	final MoviesCard card;

	MoreMoviesClickListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		Intent movieIntent = new Intent(this.card.getActivity(),
				FActivityMovies.class);
		card.startActivity(movieIntent);
	}
}

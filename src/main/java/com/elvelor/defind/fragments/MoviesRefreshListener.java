package com.elvelor.defind.fragments;

import android.content.Context;

import com.elvelor.defind.VoidAction;

/**
 * Refresh callback: returns to the first card and starts a new movie load.
 */
final class MoviesRefreshListener extends VoidAction {
	final MoviesCard card;

	MoviesRefreshListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void execute() {
		card.index = 0;
		// movieInfos stays filled, so a card re-attached by a pager rebuild does not load again
		card.movieShowTimes.clear();
		new com.elvelor.defind.fragments.MoviesLoadTask(card, (byte) 0)
				.execute(new Context[0]);
	}
}

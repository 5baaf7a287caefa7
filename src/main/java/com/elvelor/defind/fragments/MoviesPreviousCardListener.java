/*
 * When the right slide-out ends, steps the movie card one page back, the reverse of showNextCard,
 * then fades the holder in.
 */
package com.elvelor.defind.fragments;

import android.view.View;
import android.view.animation.Animation;

final class MoviesPreviousCardListener implements Animation.AnimationListener {
	final MoviesCard card;

	MoviesPreviousCardListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		try {
			// Wraps first. Once Jinni is finished, index 0 becomes 6 and then 5 after the decrement.
			if (this.card.index == 0) {
				this.card.index = 7 - this.card.cardOffset;
			}
			this.card.index -= 1;
			this.card.cardOffset = this.card.jinniFinished ? 1 : 0;
			if (this.card.index == 1 && !this.card.jinniFinished) {
				this.card.jinniCard.setVisibility(View.VISIBLE);
			} else {
				this.card.jinniCard.setVisibility(View.GONE);
				// Landing on 0 shows the more-movies panel with index set to the bound (7 while
				// unfinished, 6 once finished); showNextCard's first check turns that into page 1.
				if (this.card.index <= 0) {
					this.card.index = 7 - this.card.cardOffset;
					this.card.showMoreMovies();
				} else {
					this.card.showMoviesPanel();
				}
				this.card.updateCard();
			}
		} catch (Exception e) {
			e.getMessage();
		}
		// This sits outside the try, so the fade-in runs even when the rebind throws.
		this.card.holder.startAnimation(this.card.fadeIn);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}

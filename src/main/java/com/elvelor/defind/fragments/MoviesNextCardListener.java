/*
 * When the left slide-out ends, advances the card with showNextCard and then fades the holder back
 * in; start and repeat events are ignored.
 */
package com.elvelor.defind.fragments;

import android.view.animation.Animation;

final class MoviesNextCardListener implements Animation.AnimationListener {
	final MoviesCard card;

	MoviesNextCardListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		card.showNextCard();
		card.holder.startAnimation(this.card.fadeIn);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}

/*
 * Both callbacks compare the current event's x with the down event's x. More than 50 pixels to the
 * left starts slideLeftOut on the holder, and more than 50 to the right starts slideRightOut.
 */
package com.elvelor.defind.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Starts the slide-out animation when the card is swiped horizontally.
 */
final class MoviesFlingListener extends GestureDetector.SimpleOnGestureListener {
	final MoviesCard card;

	private MoviesFlingListener(MoviesCard card) {
		this.card = card;
	}

	MoviesFlingListener(MoviesCard card, byte unused) {
		this(card);
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Only the left fling also needs a horizontal speed above 200.
		if ((e1.getX() - e2.getX() > 50) && (Math.abs(velocityX) > 200)) {
			card.holder.startAnimation(card.slideLeftOut);
		} else if (e2.getX() - e1.getX() > 50) {
			card.holder.startAnimation(card.slideRightOut);
		}
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		if (e1.getX() - e2.getX() > 50) {
			card.holder.startAnimation(card.slideLeftOut);
		} else if (e2.getX() - e1.getX() > 50) {
			card.holder.startAnimation(card.slideRightOut);
		}
		return false;
	}
}

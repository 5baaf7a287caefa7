/*
 * Passes touches on the holder to the card's gesture detector and returns true, consuming them so
 * the holder keeps getting the rest of the gesture.
 */
package com.elvelor.defind.fragments;

import android.view.MotionEvent;
import android.view.View;

final class MoviesTouchListener implements View.OnTouchListener {
	final MoviesCard card;

	MoviesTouchListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		card.gestureDetector.onTouchEvent(event);
		return true;
	}
}

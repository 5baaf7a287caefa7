/*
 * Lets the Jinni card feed the shared gesture detector while returning false, so the touch is not
 * consumed and a click can still fire.
 */
package com.elvelor.defind.fragments;

import android.view.MotionEvent;
import android.view.View;

final class MoviesPassTouchListener implements View.OnTouchListener {
	final MoviesCard card;

	MoviesPassTouchListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.card.gestureDetector.onTouchEvent(event);
		return false;
	}
}

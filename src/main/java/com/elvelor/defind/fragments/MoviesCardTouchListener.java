/*
 * Feeds touches on the holder to the card's gesture detector and consumes them; MoviesLoadTask
 * installs it after a load that found show times.
 */
package com.elvelor.defind.fragments;

import android.view.MotionEvent;
import android.view.View;

final class MoviesCardTouchListener implements View.OnTouchListener {
	final MoviesLoadTask task;

	MoviesCardTouchListener(MoviesLoadTask task) {
		this.task = task;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.task.card.gestureDetector.onTouchEvent(event);
		return true;
	}
}

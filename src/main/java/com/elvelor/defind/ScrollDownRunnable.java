/*
 * Scrolls the movie details content to its bottom, reaching the activity through the click
 * listener and the loader that hold it.
 */
package com.elvelor.defind;

import android.view.View;

final class ScrollDownRunnable implements Runnable {
	final ScrollTopClickListener parent;

	ScrollDownRunnable(ScrollTopClickListener listener) {
		this.parent = listener;
	}

	public final void run() {
		parent.parent.movie.contentScroll.fullScroll(View.FOCUS_DOWN);
	}
}

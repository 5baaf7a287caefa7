/*
 * Starts a slide animation on the more-info table and, when the table is not gone, posts a scroll
 * to the bottom of the details content 300 ms later.
 */
package com.elvelor.defind;

import android.view.View;

import com.torleria.support.SlideAnimation;

final class ScrollTopClickListener implements View.OnClickListener {
	final MovieDetailsLoader parent;

	ScrollTopClickListener(MovieDetailsLoader loader) {
		this.parent = loader;
	}

	public final void onClick(View v) {
		SlideAnimation saa = new SlideAnimation(parent.movie.moreInfoTable);
		parent.movie.moreInfoTable.startAnimation(saa);
		if (parent.movie.moreInfoTable.getVisibility() != View.GONE) {
			parent.movie.contentScroll.postDelayed(new ScrollDownRunnable(this), 300);
		}
	}
}

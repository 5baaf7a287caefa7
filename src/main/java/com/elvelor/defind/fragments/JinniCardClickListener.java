/*
 * Hands a tap on the Jinni card to AppHelper.openJinni with the movies card's host activity.
 */
package com.elvelor.defind.fragments;

import android.view.View;

import com.elvelor.util.AppHelper;

final class JinniCardClickListener implements View.OnClickListener {
	final MoviesCard card;

	JinniCardClickListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		AppHelper.openJinni(this.card.getActivity());
	}
}

package com.elvelor.defind.fragments;

import android.view.View;

import com.elvelor.util.AppHelper;

/**
 * Tapping the Jinni card hands off to AppHelper.openJinni.
 */
final class LocationClickListener implements View.OnClickListener {
	final MoviesCard card;

	LocationClickListener(MoviesCard card) {
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		AppHelper.openJinni(this.card.getActivity());
	}
}

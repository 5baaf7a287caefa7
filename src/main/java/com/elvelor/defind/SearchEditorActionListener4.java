package com.elvelor.defind;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener4 implements TextView.OnEditorActionListener{
	final ActivitySearchResult activity;
	SearchEditorActionListener4(ActivitySearchResult activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		// 3 is the IME "search" action
		if(actionId == 3) {
			ActivitySearchResult.runSearch(activity);
			// Returning true consumes the search action; other actions return false and get
			// default handling.
			return true;
		}
		return false;
	}
}

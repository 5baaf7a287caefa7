/*
 * Editor action handler that starts a search when the keyboard's search action fires.
 */
package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener4 implements TextView.OnEditorActionListener{
	final ActivitySearchResult activity;
	SearchEditorActionListener4(ActivitySearchResult activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_SEARCH) {
			ActivitySearchResult.runSearch(activity);
			// Returning true marks the search action as consumed. Any other action returns false,
			// so the default handling still runs.
			return true;
		}
		return false;
	}
}

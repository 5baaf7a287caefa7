/*
 * Search button handler that calls the static ActivitySearchResult.runSearch, the same path the
 * keyboard search action takes.
 */
package com.elvelor.defind;

import android.view.View;

final class SearchButtonClickListener2 implements View.OnClickListener {
	final ActivitySearchResult activity;

	SearchButtonClickListener2(ActivitySearchResult activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		ActivitySearchResult.runSearch(this.activity);
	}

}

/*
 * Click handler that empties the activity's search input field; it starts no search by itself.
 */
package com.elvelor.defind;

import android.view.View;

final class ClearSearchClickListener implements View.OnClickListener {
	final ActivitySearchResult activity;
	ClearSearchClickListener(ActivitySearchResult activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.searchInput.setText("");
	}
}

/*
 * Empties the search box and the activity's business list when the clear control is tapped.
 */
package com.elvelor.defind;

import android.view.View;

final class ClearClickListener implements View.OnClickListener {
	final ActivityFoodAroundMe activity;

	ClearClickListener(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		activity.searchEdit2.setText("");
		activity.businessList.clear();
	}
}

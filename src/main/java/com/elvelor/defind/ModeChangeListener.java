/*
 * Switches ActivityFoodRecommend between search, list and map modes when the radio group changes.
 * Each case shows the views for that mode and records the mode in viewMode, and the search and map
 * cases also record a tracked click.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.RadioGroup;

import com.elvelor.api.AnalyticsTracker;

final class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {
	final ActivityFoodRecommend activity;

	ModeChangeListener(ActivityFoodRecommend activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// Search mode shows the search bar and hides the map, but leaves the list's visibility as
		// it was.
		case R.id.rbtSearch:
			activity.searchLayout.setVisibility(View.VISIBLE);
			AnalyticsTracker.trackButtonClick(activity, "Food Around Me",
					"Search");
			activity.mapView.setVisibility(View.GONE);
			this.activity.viewMode = ViewMode.SEARCH;
			break;
		case R.id.rbtList:
			activity.mapView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.VISIBLE);
			this.activity.viewMode = ViewMode.LIST;
			break;
		case R.id.rbtMap:
			activity.mapView.setVisibility(View.VISIBLE);
			activity.listView.setVisibility(View.GONE);
			AnalyticsTracker.trackButtonClick(activity, "Food Around Me",
					"Top-Map");
			this.activity.viewMode = ViewMode.MAP;
			break;
		default:
			break;
		}
	}
}

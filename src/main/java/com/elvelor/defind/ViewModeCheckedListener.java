/*
 * Switches the food screen between map, list and search modes when the view radio changes. Every
 * change first hides the search bar and clears the keyword and the searching flag. The chosen case
 * then sets visibility and viewMode, and the map and search cases also log an analytics click.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.RadioGroup;

import com.elvelor.api.AnalyticsTracker;

final class ViewModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityFoodAroundMe activity;

    ViewModeCheckedListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }


    public void onCheckedChanged(RadioGroup radiogroup, int i) {

        activity.searchLayout.setVisibility(View.GONE);
        activity.keyword = "";
        activity.searching = false;

        switch (i) {
        case R.id.rbtMap:
            activity.mapView.setVisibility(View.VISIBLE);
            activity.browseList.setVisibility(View.GONE);
            AnalyticsTracker.trackButtonClick(activity, "Food Around Me", "Top-Map");
            activity.viewMode = ViewMode.MAP;
            break;

        case R.id.rbtList:
            activity.mapView.setVisibility(View.GONE);
            // Only the list case clears businessList and resets page to 1; it starts no search
            // itself.
            activity.businessList.clear();
            activity.searching = false;
            activity.page = 1;
            activity.browseList.setVisibility(View.VISIBLE);
            activity.viewMode = ViewMode.LIST;
            break;

        case R.id.rbtSearch:
            // The search bar hidden above is shown again only for this case.
            activity.searchLayout.setVisibility(View.VISIBLE);
            AnalyticsTracker.trackButtonClick(activity, "Food Around Me", "Search");
            activity.mapView.setVisibility(View.GONE);
            activity.viewMode = ViewMode.SEARCH;
            break;

        default:
            break;
        }
    }
}

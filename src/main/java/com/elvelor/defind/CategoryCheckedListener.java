/*
 * Switches the food screen between three category tabs when the radio selection changes. Each tab
 * forces list mode, hides the map and details panes, and checks the list radio. Only when the tab
 * differs from tabIndex does it clear businessList, scroll to the top, report the tab to
 * DeviceTracker and post refreshRunnable after delayMillis. Reselecting the current tab changes
 * only visibility.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.RadioGroup;

import com.elvelor.api.DeviceTracker;

final class CategoryCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityFoodAroundMe activity;

    CategoryCheckedListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i) {

        // The result note is hidden first, so only the third tab shows it again.
        activity.findViewById(R.id.tvAboutResult).setVisibility(View.GONE);
        switch (i) {
        case R.id.btnRestaurants:
            activity.viewMode = ViewMode.LIST;
            activity.browseList.setVisibility(View.VISIBLE);
            activity.mapView.setVisibility(View.GONE);
            activity.detailsLayout.setVisibility(View.GONE);
            activity.listRadio.setChecked(true);
            // Comparing with tabIndex before updating it stops a repeat selection from clearing
            // the results and queuing another refresh.
            if (activity.tabIndex != 0) {
                activity.tabIndex = 0;
                activity.businessList.clear();
                activity.browseList.requestScrollToTop();
                DeviceTracker.report(activity, 1, "Restaurant Booking");
                activity.handler2.postDelayed(activity.refreshRunnable, activity.delayMillis);
            }
            break;

        case R.id.btnHawker:
            activity.viewMode = ViewMode.LIST;
            activity.browseList.setVisibility(View.VISIBLE);
            activity.mapView.setVisibility(View.GONE);
            activity.detailsLayout.setVisibility(View.GONE);
            activity.listRadio.setChecked(true);

            if (activity.tabIndex != 1) {
                activity.tabIndex = 1;
                activity.businessList.clear();
                activity.browseList.requestScrollToTop();
                DeviceTracker.report(activity, 1, "Hawker");
                activity.handler2.postDelayed(activity.refreshRunnable, activity.delayMillis);
            }
            break;

        case R.id.btnRecommandMe:
            activity.viewMode = ViewMode.LIST;
            activity.browseList.setVisibility(View.VISIBLE);
            activity.mapView.setVisibility(View.GONE);
            activity.detailsLayout.setVisibility(View.GONE);
            activity.listRadio.setChecked(true);
            if (activity.tabIndex != 2) {
                activity.tabIndex = 2;
                // Only this tab clears cuisineFilter, so switching to it starts without an earlier
                // cuisine choice.
                activity.cuisineFilter = "";
                activity.businessList.clear();
                DeviceTracker.report(activity, 1, "Cuisine");
                activity.browseList.requestScrollToTop();
                activity.handler2.postDelayed(activity.refreshRunnable, activity.delayMillis);
            }
            // This sits outside the tabIndex check, so the note shows on every selection of this
            // tab.
            activity.findViewById(R.id.tvAboutResult).setVisibility(View.VISIBLE);
            break;

        // Any other id leaves everything unchanged except the hidden result note.
        default:
            break;
        }
    }
}

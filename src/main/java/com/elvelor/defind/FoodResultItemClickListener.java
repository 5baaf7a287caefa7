/*
 * Handles taps on the food results list according to the current tab. Tab 0 stores the tapped
 * BusinessDetails as selectedBusiness, logs its subtitle and address, and loads it with
 * BusinessDetailsTask. Tab 1 opens ActivityFoodRecommend for the tapped hawker. Any other tab
 * opens it for the cuisine at that position in tokens.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.entity.BusinessDetails;

final class FoodResultItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityFoodAroundMe activity;

    FoodResultItemClickListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.tabIndex == 0) {
            activity.selectedBusiness = (BusinessDetails) activity.browseList.getItemAtPosition(position);

            AnalyticsTracker.trackEvent(activity, "Food Around Me", "Restaurants", (new StringBuilder()).append(activity.selectedBusiness.getSubtitle()).append(", ")
                    .append(activity.selectedBusiness.getLocation().getAddress()).toString());
            new BusinessDetailsTask(activity).execute(new BusinessDetails[] { activity.selectedBusiness });

        } else if (activity.tabIndex == 1) {
            BusinessDetails businessdetails = (BusinessDetails) activity.browseList.getItemAtPosition(position);

            Intent intent = new Intent(activity, ActivityFoodRecommend.class);

            intent.putExtra("hawker", businessdetails.getSubtitle().toString());
            // The index extra is 1 here and 2 in the cuisine branch, so the opened screen can tell
            // the two apart.
            intent.putExtra("index", 1);
            activity.startActivity(intent);

        } else {
            Intent intent = new Intent(activity, ActivityFoodRecommend.class);
            // position indexes tokens directly, so tokens must line up with the list rows. Each &
            // is escaped, so "Fish & Chips" becomes "Fish &amp; Chips".
            intent.putExtra("selectedCuisine", activity.tokens[position].replace("&", "&amp;"));
            intent.putExtra("index", 2);
            activity.startActivity(intent);

        }
    }
}

/*
 * Logs a Reserve click, then opens ActivityWebView with a URL extra taken from
 * selectedBusiness.getCode(), so selectedBusiness must be set before this button is clicked.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;

final class ReserveClickListener implements View.OnClickListener {
    final ActivityFoodAroundMe activity;

    ReserveClickListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }
    public void onClick(View v) {
        AnalyticsTracker.trackButtonClick(activity, "Food Around Me", "Reserve");
        Intent i = new Intent(activity, ActivityWebView.class);
        i.putExtra("URL", activity.selectedBusiness.getCode());
        activity.startActivity(i);
    }
}

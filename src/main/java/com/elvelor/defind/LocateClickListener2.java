/*
 * Logs the selected business's subtitle as an analytics event, then passes the activity and
 * selectedBusiness to AppHelper.routeToMall, so selectedBusiness must already be set.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class LocateClickListener2 implements View.OnClickListener {
	final ActivityFoodAroundMe activity;

	LocateClickListener2(ActivityFoodAroundMe activityfooddetails) {
		activity = activityfooddetails;
	}

	public final void onClick(View v) {
		AnalyticsTracker.trackEvent(activity, "Locate Inside SGMalls", "Food Around Me", activity.selectedBusiness.getSubtitle());
		AppHelper.routeToMall(activity, activity.selectedBusiness);
	}
}

/*
 * Records the Taxi click with both the analytics tracker and a Flurry event, then opens
 * ActivityTaxiTab. No data about the selected business goes with the intent.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class TaxiClickListener2 implements View.OnClickListener {
	final ActivityFoodAroundMe activity;

	TaxiClickListener2(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		AnalyticsTracker.trackButtonClick(activity, "Food Around Me", "Taxi");
		AppHelper.logFlurryEvent("Events", null);
		Intent localIntent = new Intent(this.activity, ActivityTaxiTab.class);
		this.activity.startActivity(localIntent);
	}
}

/*
 * Records a tracked Call click, then passes the selected business's getDistrict() value to
 * AppHelper.callPhone as the number.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class CallClickListener2 implements View.OnClickListener {
	final ActivityFoodAroundMe activity;

	CallClickListener2(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		AnalyticsTracker.trackButtonClick(activity, "Food Around Me", "Call");
		AppHelper.callPhone(activity, activity.selectedBusiness.getDistrict());
	}
}

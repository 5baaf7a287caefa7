/*
 * Click handler that passes ActivityFoodAroundMe's selected business to ActivityGoogleMap as
 * latitude, longitude, name and street extras.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

/**
 * Opens the selected restaurant on a full map (ActivityGoogleMap), from its small map picture.
 */
final class SmallMapClickListener implements View.OnClickListener {
	final ActivityFoodAroundMe activity;

	SmallMapClickListener(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(activity, ActivityGoogleMap.class);
		// selectedBusiness is read at click time, not at construction, so the map shows whatever
		// is selected when tapped. It and its location must be non-null then.
		intent.putExtra("latitude", activity.selectedBusiness.getLatitude());
		intent.putExtra("longitude", activity.selectedBusiness.getLongitude());
		// The name shown on the map comes from getSubtitle.
		intent.putExtra("name", activity.selectedBusiness.getSubtitle());
		intent.putExtra("streetName", activity.selectedBusiness.getLocation().getAddressLine1());
		activity.startActivity(intent);
	}
}

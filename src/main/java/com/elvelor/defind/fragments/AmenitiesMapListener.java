/*
 * Opens the pins map for the Amenities fragment: logs the tap, passes the fragment's amenities
 * list and category to ActivityPinsMap as extras, starts it from the fragment, then clears the map
 * button's pressed state.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.defind.ActivityPinsMap;

final class AmenitiesMapListener implements View.OnClickListener {
	final Amenities amenities;

	AmenitiesMapListener(Amenities amenities) {
		this.amenities = amenities;
	}
	
	@Override
	public final void onClick(View v) {
		AnalyticsTracker.trackButtonClick(this.amenities.getActivity(), "Amenities", "Top - Map");
		Intent i = new Intent(this.amenities.getActivity(), ActivityPinsMap.class);
		i.putParcelableArrayListExtra("bizList", this.amenities.amenities);
		i.putExtra("category", this.amenities.category);
		this.amenities.startActivity(i);
		this.amenities.mapButton.setPressed(false);
	}
}

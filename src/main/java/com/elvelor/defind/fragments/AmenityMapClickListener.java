/*
 * Opens directions to the amenity at the row position captured when the adapter bound the row,
 * passing the fragment's activity to AppHelper.openDirections, and then logs a Map button click.
 */
package com.elvelor.defind.fragments;

import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class AmenityMapClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v) 
	{
		AppHelper.openDirections(this.adapter.amenities.getActivity(), this.adapter.amenities.amenities.get(this.position));
		AnalyticsTracker.trackButtonClick(this.adapter.amenities.getActivity() , "Amenities" , "Map");	
	}
	
	AmenityMapClickListener(AmenitiesAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	final AmenitiesAdapter adapter;
	private final int position;
	
}

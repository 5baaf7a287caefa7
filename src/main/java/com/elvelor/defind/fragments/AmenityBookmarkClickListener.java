/*
 * Saves the tapped amenity as a bookmark in the local database and confirms it with a toast. The
 * adapter creates one listener per bound row with that row's position. onClick reads the business
 * at that position from the fragment's list, logs an analytics click and a device report, and
 * passes the business fields to DatabaseHelper.insertBookmark under the section name Amenities.
 */
package com.elvelor.defind.fragments;

import android.view.View;
import android.widget.Toast;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.DeviceTracker;
import com.elvelor.util.DatabaseHelper;

final class AmenityBookmarkClickListener implements View.OnClickListener
{
	@Override
	public void onClick(View v) 
	{
		AnalyticsTracker.trackButtonClick(this.adapter.amenities.getActivity() , "Amenities - " + this.adapter.amenities.category , "Bookmark");
		DatabaseHelper dbHelper = new DatabaseHelper(this.adapter.amenities.getActivity());

		// Values are read when the button is clicked, not when the row was bound, from whichever
		// item sits at the captured position at that moment.
		Float rating = this.adapter.amenities.amenities.get(this.position).getRating();
		double latitude=this.adapter.amenities.amenities.get(this.position).getLatitude();
		double longitude=this.adapter.amenities.amenities.get(this.position).getLongitude();
		String phoneNumber=this.adapter.amenities.amenities.get(this.position).getDistrict();
		String name=this.adapter.amenities.amenities.get(this.position).getSubtitle();
		String diningUrl=this.adapter.amenities.amenities.get(this.position).getCode();
		String blockNo=this.adapter.amenities.amenities.get(this.position).getLocation().getCity();
		String streetName=this.adapter.amenities.amenities.get(this.position).getLocation().getPostalCode();
		String buildingName=this.adapter.amenities.amenities.get(this.position).getLocation().getUnit();
		String unitNumber=this.adapter.amenities.amenities.get(this.position).getLocation().getStreet();
		String neighbourhood=this.adapter.amenities.amenities.get(this.position).getLocation().getBuilding();
		String postalCode=this.adapter.amenities.amenities.get(this.position).getLocation().getPostalCode();
		String logoURL=this.adapter.amenities.amenities.get(this.position).getPostalCode();
		String id=this.adapter.amenities.amenities.get(this.position).getName();
		// Reports type 3 with the id and name values.
		DeviceTracker.report(this.adapter.amenities.getActivity(), 3, "Bookmarks : "+id+" + "+name);
		// Arguments are positional: the locals, the empty strings and the trailing nulls fill the
		// helper's parameters in order, so moving one changes where it is stored. Note that
		// longitude comes before latitude here.
		dbHelper.insertBookmark(id, name, "Amenities", rating, blockNo, streetName, neighbourhood, postalCode, "",phoneNumber,"", "", longitude, latitude,unitNumber,buildingName,logoURL,diningUrl,null,null,null,null,null,null,null,null,null,null,null,null,null);

		Toast.makeText(this.adapter.amenities.getActivity() , "Bookmark Added" , Toast.LENGTH_LONG).show();
	}

	AmenityBookmarkClickListener(AmenitiesAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	/**
	 * The adapter gives the listener access to the fragment, its activity and its list; the
	 * position is fixed when the row is bound.
	 */
	final AmenitiesAdapter adapter;
	private final int position;	
	
}

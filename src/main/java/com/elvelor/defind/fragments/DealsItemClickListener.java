/*
 * Opens the business details screen for a tapped deal. It reads the deal at the tapped position
 * from the Deals fragment's list, sets the application's search category to All and copies the
 * deal's fields into intent extras. It then logs an I Love Deals event with the fragment's
 * category and the deal name, and starts the activity with Hot Deals as its source.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.defind.ActivityBusinessDetails;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.Util;

final class DealsItemClickListener implements AdapterView.OnItemClickListener
{
	DealsItemClickListener(Deals deals)
	{
		this.deals=deals;
	}

	final Deals deals;

	@Override
	public void onItemClick(AdapterView<?> l,View v,int position,long id)
	{
		BusinessDetails obj = this.deals.deals.get(position); 

		Intent detailsActivity = new Intent();
		((Util)this.deals.getActivity().getApplication()).setSearchCategory("All");
		detailsActivity.putExtra("ID", obj.getName());
		// Calling toString on getSubtitle, getDistrict and getRegion throws NullPointerException
		// when a deal lacks that value, so these fields must be set.
		detailsActivity.putExtra("name", obj.getSubtitle().toString());
		detailsActivity.putExtra("blockNo", obj.getLocation().getCity());
		detailsActivity.putExtra("unitNumber", obj.getLocation().getStreet());
		detailsActivity.putExtra("buildingName", obj.getLocation().getUnit());
		detailsActivity.putExtra("StreetName", obj.getLocation().getPostalCode());			
		detailsActivity.putExtra("Neighbourhood", obj.getLocation().getBuilding());
		detailsActivity.putExtra("postalCode", obj.getLocation().getPostalCode());				
		detailsActivity.putExtra("rating", obj.getRating());
		detailsActivity.putExtra("phoneNumber", obj.getDistrict().toString());
		detailsActivity.putExtra("describe", obj.getRegion().toString());
		detailsActivity.putExtra("url", obj.getStreet());
		detailsActivity.putExtra("logoURL", obj.getPostalCode());
		detailsActivity.putExtra("longitude", obj.getLongitude());
		detailsActivity.putExtra("latitude", obj.getLatitude());
		detailsActivity.putExtra("website", obj.getArea());
		detailsActivity.putExtra("hotdeals", obj.getCategories());
		detailsActivity.putExtra("diningReservationUrl",obj.getCode());	
		
		// Keys carry the values of the getters as written: startDate gets the description, endDate
		// the summary and remark the image URL.
		detailsActivity.putExtra("startDate",obj.getDescription());
		detailsActivity.putExtra("endDate",obj.getSummary());		
		detailsActivity.putExtra("remark",obj.getImageUrl());	
		detailsActivity.putExtra("streetName",obj.getLocation().getPostalCode());	

		detailsActivity.setClass(this.deals.getActivity(), ActivityBusinessDetails.class);
		detailsActivity.putExtra("FROMACTIVITY", "Hot Deals");
		AnalyticsTracker.trackEvent(this.deals.getActivity(), "I Love Deals", this.deals.category, obj.getSubtitle());
		this.deals.startActivity(detailsActivity);
	}
}

/*
 * Opens the business details screen for a tapped hot-deals result. It reads the BusinessDetails at
 * the tapped position and sets the app-wide search category to "All". It copies the item's fields
 * into intent extras and adds a distance string when the activity has a position.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.tools.GeoDistance;
import com.elvelor.util.Util;

import java.text.DecimalFormat;

final class SearchResultItemClickListener implements
		AdapterView.OnItemClickListener {
	
	final ActivityHotDealsSearchResult activity;
	
	SearchResultItemClickListener(ActivityHotDealsSearchResult activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		//store business
		BusinessDetails bd = (BusinessDetails) activity.listView.getItemAtPosition(position);
		
		((Util) activity.getApplication()).setSearchCategory("All");
	
        // Several extras come from getters whose names differ from their keys: "ID" from getName
        // and "phoneNumber" from getDistrict. The pairing written here defines what each key
        // carries.
        Intent iBusiness = new Intent();
        iBusiness.putExtra("FROMACTIVITY", "Hot Deals"); //From Activity
        iBusiness.putExtra("ID", bd.getName()); //id
        iBusiness.putExtra("name", bd.getSubtitle().toString() ); //title
        iBusiness.putExtra("blockNo", bd.getLocation().getCity());
        iBusiness.putExtra("unitNumber", bd.getLocation().getStreet());  
        iBusiness.putExtra("buildingName", bd.getLocation().getUnit() );  
        iBusiness.putExtra("StreetName", bd.getLocation().getPostalCode());     
        iBusiness.putExtra("Neighbourhood", bd.getLocation().getBuilding());    
        iBusiness.putExtra("postalCode", bd.getLocation().getPostalCode());
        
        iBusiness.putExtra("rating", bd.getRating()); 
        iBusiness.putExtra("phoneNumber", bd.getDistrict().toString()); //phone
        iBusiness.putExtra("describe", bd.getRegion().toString()); // describe
        iBusiness.putExtra("url", bd.getStreet());
        iBusiness.putExtra("logoURL", bd.getPostalCode());
        iBusiness.putExtra("longitude",bd.getLongitude());
        iBusiness.putExtra("latitude",bd.getLatitude());
        iBusiness.putExtra("website", bd.getArea());
        iBusiness.putExtra("hotdeals", bd.getCategories());
        iBusiness.putExtra("diningReservationUrl", bd.getCode()); 
        iBusiness.putExtra("startDate", bd.getDescription()); 
        iBusiness.putExtra("endDate", bd.getSummary());
        iBusiness.putExtra("remark", bd.getImageUrl());
        
        double distance = 0;
        // A latitude of exactly 0 is treated as no known position, and distance is then sent as an
        // empty string.
        if (activity.latitude == 0) {
        	iBusiness.putExtra("distance", "");
        }else {
        	distance = GeoDistance.getDistanceKm(activity.latitude,  activity.longitude,  bd.getLatitude(), bd.getLongitude());
			// Kilometres are formatted with two decimals and at least one integer digit, in the
			// default locale. For example, 12.3456 becomes "12.35" and 0.5 becomes "0.50".
			DecimalFormat distanceFormat = new DecimalFormat( "#0.00");
    	    iBusiness.putExtra("distance",  String.valueOf(distanceFormat.format(distance)) );
        }
        
        // "streetName" with a lowercase s is a separate key from "StreetName" above. Both carry
        // the location's postal code.
        iBusiness.putExtra("streetName", bd.getLocation().getPostalCode()); //address
        
		// The target class is set after the extras, making this an explicit intent to
		// ActivityBusinessDetails.
		iBusiness.setClass(activity, ActivityBusinessDetails.class);
		activity.startActivity(iBusiness);
	}

}

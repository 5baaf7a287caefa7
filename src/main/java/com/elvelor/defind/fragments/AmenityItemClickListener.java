/*
 * Handles a tap on an amenity row by logging an analytics event with the fragment's category and
 * the row's name and address. It then starts a SlideAnimation on that row's toolbar, which the
 * adapter hides whenever it binds the row.
 */
package com.elvelor.defind.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.defind.R;
import com.torleria.support.SlideAnimation;

final class AmenityItemClickListener implements AdapterView.OnItemClickListener
{
	AmenityItemClickListener(Amenities amenities)
	{
		this.amenities=amenities;
	}

	final Amenities amenities;

	@Override
	public void onItemClick(AdapterView<?> l,View v,int position,long id)
	{
		AnalyticsTracker.trackEvent(this.amenities.getActivity(),"Amenitis",this.amenities.category,this.amenities.amenities.get(position).getSubtitle()+", "+this.amenities.amenities.get(position).getLocation().getAddress());
		View toolBar=v.findViewById(R.id.toolBar);
		toolBar.startAnimation(new SlideAnimation(toolBar));
	}
}

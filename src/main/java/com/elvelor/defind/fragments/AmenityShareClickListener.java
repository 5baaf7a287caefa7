/*
 * Launches the ShareDialog activity for the amenity at the captured row position. It logs a Share
 * click and shortens the item's getStreet value with UrlShortener. It then passes a body built
 * from the short form, the full value as url, an empty description and the name as title.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.UrlShortener;
import com.elvelor.defind.ShareDialog;

final class AmenityShareClickListener implements View.OnClickListener 
{
	@Override
	public void onClick(View v) 
	{
		AnalyticsTracker.trackButtonClick(this.adapter.amenities.getActivity() , "Amenities" , "Share");

		Intent shareDialog = new Intent(this.adapter.amenities.getActivity() , ShareDialog.class);
		UrlShortener urlShortener = new UrlShortener();
		// shortenUrl is called directly on the click's thread, so the dialog starts only after it
		// returns.
		String shortenedUrlStr = urlShortener.shortenUrl(this.adapter.amenities.amenities.get(this.position).getStreet());
		
		shareDialog.putExtra("body", "I found this " + shortenedUrlStr);
		shareDialog.putExtra("url", this.adapter.amenities.amenities.get(this.position).getStreet());
		shareDialog.putExtra("desc", "");
		shareDialog.putExtra("title", this.adapter.amenities.amenities.get(this.position).getSubtitle());
		this.adapter.amenities.startActivity(shareDialog);

	}

	AmenityShareClickListener(AmenitiesAdapter adapter,int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	final AmenitiesAdapter adapter;
	private final int position;
	
}

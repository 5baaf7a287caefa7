/*
 * Opens the business details screen for the restaurant currently shown on the card, and ignores
 * the tap while the card holds no business.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.defind.ActivityBusinessDetails;

final class BestAroundClickListener implements View.OnClickListener
{
	BestAroundClickListener(RestaurantsCard card)
	{
		this.card=card;
	}

	final RestaurantsCard card;

	@Override
	public void onClick(View view)
	{
		if(card.business!=null)
		{
			String price="";
			// Seek bar progress becomes the analytics price label: 0 gives $, 1 gives $$ and 2
			// gives $$$. Any other progress leaves the label empty.
			switch(card.priceSeekbar.getProgress())
			{
				case 0:
					price="$";
					break;
				case 1:
					price="$$";
					break;
				case 2:
					price="$$$";
					break;
			}
			AnalyticsTracker.trackEvent(card.getActivity(),"Best Around You",price,card.business.getSubtitle()+", "+card.business.getLocation().getAddress());
			// The extras carry the name, url, coordinates, logoURL and distance. They also set the
			// isHungryGoWhere flag and give Best Around Me as the source screen.
			Intent intent=new Intent(card.getActivity(),ActivityBusinessDetails.class);
			intent.putExtra("name",card.business.getSubtitle());
			intent.putExtra("url",card.business.getStreet());
			intent.putExtra("longitude",card.business.getLongitude());
			intent.putExtra("latitude",card.business.getLatitude());
			intent.putExtra("logoURL",card.business.getPostalCode());
			intent.putExtra("distance",card.business.getDistance());
			intent.putExtra("isHungryGoWhere",true);
			intent.putExtra("FROMACTIVITY","Best Around Me");
			card.startActivity(intent);
		}
	}
}

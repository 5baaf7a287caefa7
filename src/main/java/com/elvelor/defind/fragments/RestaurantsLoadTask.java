/*
 * Loads eateries near the MapState place for the card's chosen price level and shows them on the
 * card. The card's list is emptied before the query, replaced by the helper's result in the
 * background and sorted by its natural order. onPostExecute then either shows the panels, routes
 * touches to the gesture detector and displays a card, or shows the error card.
 */
package com.elvelor.defind.fragments;

import android.os.AsyncTask;
import android.view.View;

import com.elvelor.defind.R;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;

import java.util.ArrayList;
import java.util.Collections;

final class RestaurantsLoadTask extends AsyncTask<Object,Object,Object>
{
	RestaurantsLoadTask(RestaurantsCard card)
	{
		this.card=card;
	}

	final RestaurantsCard card;

	@Override
	protected void onPreExecute()
	{
		// With the list emptied during the query, the card animation listeners, which require a
		// non-empty list, do nothing until results arrive.
		this.card.amenities=new ArrayList<BusinessDetails>();
		this.card.showLoading();
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		this.card.getActivity();
		// Progress is shifted up by one for getEateries, so progress 0 asks for level 1 and
		// progress 2 for level 3.
		this.card.amenities=this.card.dataHelper.getEateries(MapState.getInstance().getPlaceLatitude(),MapState.getInstance().getPlaceLongitude(),this.card.priceSeekbar.getProgress()+1);
		if(this.card.amenities!=null)
		{
			Collections.sort(this.card.amenities);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		if(this.card.amenities!=null&&this.card.amenities.size()>0)
		{
			// count records how many restaurants the card now holds, taken from the freshly sorted
			// list.
			this.card.count=this.card.amenities.size();
			this.card.holder.setBackgroundResource(R.drawable.restaurant_card);
			this.card.leftPanel.setVisibility(View.VISIBLE);
			this.card.rightPanel.setVisibility(View.VISIBLE);
			this.card.errorPanel.setVisibility(View.GONE);
			this.card.holder.setOnTouchListener(new CardTouchForwarder(this));
			// Stepped back just before showNextCard; after the refresher's reset to 0 that
			// call starts from -1.
			this.card.index--;
			card.showNextCard();
		}
		else
		{
			this.card.errorPanel.setVisibility(View.VISIBLE);
			this.card.leftPanel.setVisibility(View.GONE);
			this.card.rightPanel.setVisibility(View.GONE);
			this.card.errorText.setVisibility(View.VISIBLE);
			this.card.moreText.setVisibility(View.GONE);
			this.card.holder.setBackgroundResource(R.drawable.error_card);
		}
		this.card.hideLoading();
	}

}

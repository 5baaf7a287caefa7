/*
 * Opens directions to the restaurant on the card through AppHelper.openDirections, and skips the
 * tap while the card holds no business.
 */
package com.elvelor.defind.fragments;

import android.view.View;

import com.elvelor.util.AppHelper;

final class BusinessMapClickListener implements View.OnClickListener
{
	BusinessMapClickListener(RestaurantsCard card)
	{
		this.card=card;
	}
	
	final RestaurantsCard card;

	@Override
	public void onClick(View view)
	{
		if(card.business!=null)
		{
			AppHelper.openDirections(card.getActivity(),card.business);
		}
	}
	
}

/*
 * Opens the ActivityFoodAroundMe screen from the restaurants card with a plain intent that carries
 * no extras.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.defind.ActivityFoodAroundMe;

final class FoodAroundMeClickListener implements View.OnClickListener
{
	FoodAroundMeClickListener(RestaurantsCard card)
	{
		this.card=card;
	}
	
	final RestaurantsCard card;
	
	@Override
	public void onClick(View view)
	{
		Intent intent=new Intent(card.getActivity(),ActivityFoodAroundMe.class);
		card.startActivity(intent);
	}
}

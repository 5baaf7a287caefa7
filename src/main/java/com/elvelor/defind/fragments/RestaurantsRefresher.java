package com.elvelor.defind.fragments;

import android.content.Context;

import com.elvelor.defind.VoidAction;

/**
 * Restarts the restaurants card from its first entry by setting the card index to zero and running
 * a fresh RestaurantsLoadTask.
 */
final class RestaurantsRefresher extends VoidAction
{
	RestaurantsRefresher(RestaurantsCard card)
	{
		this.card=card;
	}

	final RestaurantsCard card;
	
	@Override
	public void execute()
	{
		this.card.index=0;
		new RestaurantsLoadTask(card).execute(new Context[0]);
	}
}

/*
 * Passes every touch on the card to its gesture detector. It returns true, so the view keeps
 * receiving the rest of the gesture after the first touch.
 */
package com.elvelor.defind.fragments;

import android.view.MotionEvent;
import android.view.View;

final class CardTouchListener implements View.OnTouchListener
{
	CardTouchListener(RestaurantsCard card)
	{
		this.card=card;
	}

	final RestaurantsCard card;

	@Override
	public boolean onTouch(View view,MotionEvent event)
	{
		this.card.gestureDetector.onTouchEvent(event);
		return true;
	}
}

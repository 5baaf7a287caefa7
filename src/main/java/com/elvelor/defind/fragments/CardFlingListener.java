/*
 * Turns horizontal swipes on the card into its slide-out animations. A leftward move of more than
 * 120 pixels plays slideLeftOut, and a rightward one plays slideRightOut.
 */
package com.elvelor.defind.fragments;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class CardFlingListener extends GestureDetector.SimpleOnGestureListener
{
	CardFlingListener(RestaurantsCard card)
	{
		this.card=card;
	}

	final RestaurantsCard card;

	@Override
	public boolean onFling(MotionEvent e1,MotionEvent e2,float velocityX,float velocityY)
	{
		// Only a leftward fling also needs a horizontal speed above 200 pixels per second. Both
		// handlers return false, so the event is not reported as consumed.
		if(e1.getX()-e2.getX()>120&&Math.abs(velocityX)>200)
		{
			card.holder.startAnimation(card.slideLeftOut);
		}
		else if(e2.getX()-e1.getX()>120)
		{
			card.holder.startAnimation(card.slideRightOut);
		}
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1,MotionEvent e2,float distanceX,float distanceY)
	{
		if(e1.getX()-e2.getX()>120)
		{
			card.holder.startAnimation(card.slideLeftOut);
		}
		else if(e2.getX()-e1.getX()>120)
		{
			card.holder.startAnimation(card.slideRightOut);
		}
		return false;
	}
}

/*
 * Sends every touch on the card to the card's gesture detector, reached through the load task that
 * installed this listener, and always returns true to claim the event.
 */
package com.elvelor.defind.fragments;

import android.view.MotionEvent;
import android.view.View;

final class CardTouchForwarder implements View.OnTouchListener
{
	CardTouchForwarder(RestaurantsLoadTask task)
	{
		this.task=task;
	}

	final RestaurantsLoadTask task;

	@Override
	public boolean onTouch(View view,MotionEvent event)
	{
		this.task.card.gestureDetector.onTouchEvent(event);
		return true;
	}
}

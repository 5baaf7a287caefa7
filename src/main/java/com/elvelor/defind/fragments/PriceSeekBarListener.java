/*
 * Reloads the restaurants card on every price seek bar change by starting a new
 * RestaurantsLoadTask, which reads the bar's progress as the price level.
 */
package com.elvelor.defind.fragments;

import android.content.Context;
import android.widget.SeekBar;

final class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	PriceSeekBarListener(RestaurantsCard card)
	{
		this.card=card;
	}

	final RestaurantsCard card;

	@Override
	public void onProgressChanged(SeekBar seekBar,int progress,boolean fromUser)
	{
		// Each progress change, whether from the user or from code, starts its own task; the empty
		// Context array only satisfies the varargs execute call.
		new RestaurantsLoadTask(card).execute(new Context[0]);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		
	}
}

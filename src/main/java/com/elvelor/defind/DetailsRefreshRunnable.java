package com.elvelor.defind;

/**
 * Posted work that shows the business on the held activity's map.
 */
final class DetailsRefreshRunnable implements Runnable
{
	
	final ActivityBusinessDetails details;
	
	DetailsRefreshRunnable(ActivityBusinessDetails businessdetails)
	{
		details = businessdetails;
	}
	
	public final void run()
	{
		details.showBusinessOnMap();
	}
}

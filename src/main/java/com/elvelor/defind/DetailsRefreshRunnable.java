package com.elvelor.defind;

/**
 * Posted work that calls refreshDetails on the held activity.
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
		details.refreshDetails();
	}
}

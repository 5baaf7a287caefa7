/*
 * Opens the taxi screen from the details activity after logging a generic event and a Taxi click.
 * The click is filed under the food category in the food flow or under fromActivity otherwise. The
 * intent carries no extras.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class TaxiClickListener implements android.view.View.OnClickListener
{

	final ActivityBusinessDetails details;
	TaxiClickListener(ActivityBusinessDetails businessdetails)
	{
		details = businessdetails;
	}

	public final void onClick(View view)
	{
		AppHelper.logFlurryEvent("Events", null);
		Intent intent = new Intent(details, ActivityTaxiTab.class);
		if (details.fromHungryGoWhere)
			AnalyticsTracker.trackButtonClick(details, "Food Around Me", "Taxi");
		else
			AnalyticsTracker.trackButtonClick(details, details.fromActivity, "Taxi");
		details.startActivity(intent);
	}
}

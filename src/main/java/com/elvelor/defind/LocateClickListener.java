/*
 * Logs a locate-inside-mall event for the loaded business and then routes to the mall view. In the
 * food flow the event category is fromActivity, or a fixed food label when that is null or empty;
 * otherwise the category is fixed.
 */
package com.elvelor.defind;

import android.text.TextUtils;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class LocateClickListener implements android.view.View.OnClickListener
{
	final ActivityBusinessDetails details;

	LocateClickListener(ActivityBusinessDetails businessdetails)
	{
		details = businessdetails;
	}

	public final void onClick(View view)
	{
		if (details.fromHungryGoWhere)
		{
			String category = TextUtils.isEmpty(details.fromActivity) ? "Food Around Me" : details.fromActivity;
			AnalyticsTracker.trackEvent(details, "Locate Inside SGMalls", category, details.businessDetails.getSubtitle());
		} else
		{
			AnalyticsTracker.trackEvent(details, "Locate Inside SGMalls", "Deals", details.businessDetails.getSubtitle());
		}
		AppHelper.routeToMall(details, details.businessDetails);
	}
}

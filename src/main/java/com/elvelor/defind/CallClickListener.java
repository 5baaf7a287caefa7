/*
 * Calls the loaded business, using its getDistrict() value as the number, then logs a Call click
 * under the food category or under fromActivity. DetailsLoadTask attaches it only in the food
 * flow.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;

final class CallClickListener implements android.view.View.OnClickListener
{

	final DetailsLoadTask task;

	CallClickListener(DetailsLoadTask detailsloadtask)
	{
		task = detailsloadtask;
	}

	public final void onClick(View view)
	{
		AppHelper.callPhone(task.details, task.details.businessDetails.getDistrict());
		if (task.details.fromHungryGoWhere)
		{
			AnalyticsTracker.trackButtonClick(task.details, "Food Around Me", "Call");
		} else
		{
			AnalyticsTracker.trackButtonClick(task.details, task.details.fromActivity, "Call");
		}
	}
}

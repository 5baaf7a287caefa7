/*
 * Records a tracked Share click, then opens ShareDialog for the selected business. The dialog gets
 * the business's getStreet() value as the url extra, a message containing the shortened form of
 * that value, an empty description, and the subtitle as the title.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.UrlShortener;

final class ShareClickListener2 implements View.OnClickListener {
	final ActivityFoodAroundMe activity;

	ShareClickListener2(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		AnalyticsTracker.trackButtonClick(activity, "Food Around Me", "Share");
		Intent localIntent = new Intent(activity, ShareDialog.class);
		activity.selectedBusiness.getStreet();
		localIntent.putExtra("url", activity.selectedBusiness.getStreet());
		new UrlShortener();
		localIntent
				.putExtra(
						"body",
						"Try this! "
								+ UrlShortener
										.shortenUrl(activity.selectedBusiness
												.getStreet())
								+ " Find Singapore's ultimate guide to the best Food and Drinks at food.example");
		localIntent.putExtra("desc", "");
		localIntent.putExtra("title", activity.selectedBusiness.getSubtitle());
		activity.startActivity(localIntent);
	}
}

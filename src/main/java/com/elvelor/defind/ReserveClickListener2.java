/*
 * Click handler for the business details screen that first records a "Reserve" click for
 * analytics, then opens ActivityWebView with the business's code as the URL extra.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.AnalyticsTracker;

/**
 * Opens the business's reservation page (getCode()) in the web view, as ReserveClickListener does
 * on the food screen.
 */
final class ReserveClickListener2 implements View.OnClickListener {
	final ActivityBusinessDetails details;

	ReserveClickListener2(ActivityBusinessDetails details) {
		this.details = details;
	}

	public void onClick(View v) {
		// The click is tracked before the web view starts, with details.fromActivity passed as its
		// source.
		AnalyticsTracker.trackButtonClick(details, details.fromActivity, "Reserve");
		Intent i = new Intent(details, ActivityWebView.class);
		i.putExtra("URL", details.businessDetails.getCode());
		details.startActivity(i);
	}
}

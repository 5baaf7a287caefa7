/*
 * Opens the in-app web view with the business's getArea() value as the "URL" extra;
 * DetailsLoadTask shows the website views only when that value is non-empty.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class WebsiteClickListener implements android.view.View.OnClickListener
{

	final ActivityBusinessDetails details;
	
	WebsiteClickListener(ActivityBusinessDetails businessdetails)
	{
		details = businessdetails;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(details, com.elvelor.defind.ActivityWebView.class);
		intent.putExtra("URL", details.businessDetails.getArea());
		details.startActivity(intent);
	}
}

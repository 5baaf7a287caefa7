/*
 * Opens the terms and conditions page in ActivityWebView, passing an address built by
 * ApiConstants.url from a fixed path, together with the title to show.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.ApiConstants;

final class TermsClickListener implements View.OnClickListener {
	final ActivitySettings settings;
	TermsClickListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		final Intent i = new Intent(settings, ActivityWebView.class);
		i.putExtra("URL", ApiConstants.url("http://203.0.113.14/plain_text/tac.html"));
		i.putExtra("title", "Terms and conditions");
		settings.startActivity(i);
	}	
}

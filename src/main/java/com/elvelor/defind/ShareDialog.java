/*
 * Activity with no layout of its own that shows a choice dialog of OPTIONS as soon as it is
 * created. It then shares the text extras it read by the chosen method. The email and SMS paths
 * hand off to a system chooser and close this activity at once. The first option sends a status
 * request through the Gigya client instead, and does not call finish itself.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.elvelor.util.AppHelper;
import com.gigya.socialize.RequestParams;

/**
 * Share screen opened by the share buttons with extras body, url, title and optional desc. It
 * offers Facebook (posted through the sign-in service), email and SMS; cancelling closes it.
 */
public class ShareDialog extends Activity {
	static final String[] OPTIONS = { "Facebook", "Email", "SMS" };
	/**
	 * Any of these is null when its extra is absent; desc is the only one the code checks.
	 */
	String body, url, title, desc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		body = intent.getStringExtra("body");
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		desc = intent.getStringExtra("desc");
		new AlertDialog.Builder(this).setTitle("Share").setItems(OPTIONS, new ShareOptionClickListener(this))
				.setOnCancelListener(new ShareCancelListener(this)).show();
	}

	/** Posts the body as a status; ShareResponseListener reports and closes. */
	final void shareFacebook() {
		RequestParams params = new RequestParams();
		params.put("status", body);
		params.put("url", url);
		AppHelper.getGigya(this).sendRequest("socialize.setStatus", params, new ShareResponseListener(this));
	}

	final void shareEmail() {
		Intent email = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type narrows the chooser to apps that handle email.
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_SUBJECT, title);
		// With a non-empty desc the text is desc, a newline, then body: desc "Two for one" and
		// body "See link" give "Two for one\nSee link". A null or empty desc sends body alone.
		email.putExtra(Intent.EXTRA_TEXT, desc == null || desc.length() == 0 ? body : desc + "\n" + body);
		startActivity(Intent.createChooser(email, "Share by email"));
		// finish runs right after the chooser starts, so leaving the chosen app does not return to
		// this screen.
		finish();
	}

	final void shareSms() {
		// The bare sms: URI names no recipient; the message text travels in the sms_body extra.
		Intent sms = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
		sms.putExtra("sms_body", body);
		startActivity(Intent.createChooser(sms, "Share by SMS"));
		finish();
	}
}

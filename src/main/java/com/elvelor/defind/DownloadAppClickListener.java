/*
 * Sends a VIEW intent for a market: URI from the malls screen, so an installed app store opens an
 * app's listing page.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DownloadAppClickListener implements View.OnClickListener {
	final ActivitySGMalls activity;
	DownloadAppClickListener(ActivitySGMalls activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// CLEAR_WHEN_TASK_RESET marks the store activity and everything above it for removal when
		// the task is relaunched from the home screen.
		final Intent viewIntent = new Intent(
				"android.intent.action.VIEW",
				Uri.parse("market://details?id=com.example.mallfinder&referrer=utm_source%deF!ND%26utm_medium%3Dshare"));
		// NO_HISTORY keeps the store page off the back stack once the user leaves it.
		viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
				| Intent.FLAG_ACTIVITY_NO_HISTORY);
		// startActivity throws when no app handles the market: scheme; that error is only logged.
		try {
			this.activity.startActivity(viewIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

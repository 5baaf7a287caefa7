/*
 * Handles the update button of the version dialog. It dismisses the dialog, clears the splash
 * activity's stored dialog, and tries to open the app's store page first through the market:
 * scheme and then in a browser over https. If neither can be started, the app opens after 100 ms
 * instead.
 */
package com.elvelor.defind;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class MarketLaunchClickListener implements DialogInterface.OnClickListener {

	final SplashActivity	activity;
	private final String		packageName;

	MarketLaunchClickListener(SplashActivity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		SplashActivity.clearUpdateDialog(activity);
		// Try Market
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		// NO_HISTORY keeps the store screen off the back stack once the user leaves it.
		// CLEAR_WHEN_TASK_RESET lets it be cleared when the task is reset.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		boolean success = false;
		try {
			// If nothing can handle the intent, this throws, so success stays false and the
			// browser attempt follows.
			activity.startActivityForResult(intent, 1001);
			success = true;
		} catch (Exception e) {
		}

		if (!success) {
			// Market link could not be opened. Launch browser
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
				activity.startActivityForResult(intent, 1001);
			} catch (Exception e) {
				// No Activity found to handle the store link
				// Skipping app update, since there is no store
				activity.scheduleOpen(100);
			}
		}
	}

}

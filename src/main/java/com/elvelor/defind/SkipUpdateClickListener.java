package com.elvelor.defind;

import android.content.DialogInterface;

/**
 * Handles the skip choice on the update dialog. It dismisses the dialog, clears the splash
 * activity's stored dialog, and schedules the normal opening after 1000 ms.
 */
final class SkipUpdateClickListener implements DialogInterface.OnClickListener {
	
	final SplashActivity activity;

	SkipUpdateClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SplashActivity.clearUpdateDialog(activity);
		activity.scheduleOpen(1000);
	}
	
}

/*
 * Dialog button listener that sends the user from ActivityHome to the system location settings
 * screen.
 */
package com.elvelor.defind;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Yes" of Home's dialog: opens the system's location (GPS) settings.
 */
final class GpsSettingsListener implements DialogInterface.OnClickListener {

	final ActivityHome home;

	GpsSettingsListener(ActivityHome home) {
		this.home = home;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// dialog and which are not read, so any button this listener is attached to opens the same
		// screen.
		home.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}

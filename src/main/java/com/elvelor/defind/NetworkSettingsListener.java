/*
 * Dialog button listener from ActivityHome that opens the system wireless settings screen.
 */
package com.elvelor.defind;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "Yes" of Home's dialog: opens the system's wireless network settings.
 */
final class NetworkSettingsListener implements DialogInterface.OnClickListener {

	final ActivityHome home;

	NetworkSettingsListener(ActivityHome home) {
		this.home = home;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// dialog and which are not read, so every button using this listener behaves the same way.
		home.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}

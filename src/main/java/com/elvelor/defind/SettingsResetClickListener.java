/*
 * Click handler for the reset control that passes the settings activity to the static
 * requestCurrentLocation.
 */
package com.elvelor.defind;

import android.view.View;

final class SettingsResetClickListener implements View.OnClickListener {
	final ActivitySettings settings;
	SettingsResetClickListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		// All reset work is done in ActivitySettings.requestCurrentLocation.
		ActivitySettings.requestCurrentLocation(settings);
	}
}

/*
 * Flips the stored push setting: it reads the current value from AppHelper, applies the opposite
 * through ActivitySettings.setPushEnabled, and moves the toggle to match.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class SettingsToggleClickListener implements View.OnClickListener {
	final ActivitySettings settings;
	SettingsToggleClickListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		boolean enabled = !AppHelper.isPushEnabled(this.settings);
		ActivitySettings.setPushEnabled(settings, enabled);
		settings.pushToggle.setChecked(enabled);
	}
}

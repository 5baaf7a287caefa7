/*
 * Checked-change listener that saves the push notification setting through
 * AppHelper.setPushEnabled on every state change, including changes made by setChecked in code.
 */
package com.elvelor.defind;

import android.widget.CompoundButton;

import com.elvelor.util.AppHelper;

final class SettingsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ActivitySettings settings;
	SettingsCheckedChangeListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		
		AppHelper.setPushEnabled(this.settings, isChecked);
	}
}

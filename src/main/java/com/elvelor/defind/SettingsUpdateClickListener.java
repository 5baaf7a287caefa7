package com.elvelor.defind;

import android.view.View;

final class SettingsUpdateClickListener implements View.OnClickListener {
	final ActivitySettings settings;
	SettingsUpdateClickListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		// Nothing is saved here; it only shows the area chooser.
		settings.showAreaChooser();
	}
}

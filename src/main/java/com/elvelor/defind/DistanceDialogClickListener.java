/*
 * Click handler that opens a list dialog built from the settings screen's radius options.
 * DistanceSelectListener handles the chosen index and reaches the settings through this listener.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;

final class DistanceDialogClickListener implements View.OnClickListener {
	final ActivitySettings settings;
	DistanceDialogClickListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		AlertDialog.Builder dlg = new AlertDialog.Builder(this.settings);
		dlg.setTitle("Select a distance");
		dlg.setItems(this.settings.radiusOptions, new DistanceSelectListener(this));
		dlg.create().show();
	}
}

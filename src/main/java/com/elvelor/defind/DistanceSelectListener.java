/*
 * Handles a radius choice: it shows the chosen option's text on the settings screen and saves a
 * numeric radius through AppHelper.setSearchRadius.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.util.AppHelper;

final class DistanceSelectListener implements DialogInterface.OnClickListener {
	final DistanceDialogClickListener parent;
	DistanceSelectListener(DistanceDialogClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		parent.settings.radiusText.setText(parent.settings.radiusOptions[which]);
		// Index 0, or any index past 3, keeps 1, while indexes 1, 2 and 3 give 2, 5 and 10.
		int radius = 1;
		switch(which) {
			case 1: 
				radius = 2;
				break;
			case 2:
				radius = 5;
				break;
			case 3:
				radius = 10;
				break;
		}
		AppHelper.setSearchRadius(parent.settings, radius);
	}
}

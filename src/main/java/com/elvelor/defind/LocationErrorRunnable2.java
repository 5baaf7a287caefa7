/*
 * Runnable that builds and shows an alert saying the location could not be found. Its Ok button,
 * through LocationErrorOkListener2, opens the manual area chooser.
 */
package com.elvelor.defind;

import android.app.AlertDialog;

final class LocationErrorRunnable2 implements Runnable {
	final LocationUpdateListener2 owner;
	LocationErrorRunnable2(LocationUpdateListener2 owner) {
		this.owner = owner;
	}

	public void run() {
		final AlertDialog.Builder dlg = new AlertDialog.Builder(this.owner.settings);
		// The dialog is created before its button is added so that the button's listener can hold
		// the AlertDialog itself and dismiss it.
		final AlertDialog errorAlert = dlg.create();
		errorAlert.setMessage("We're having trouble finding your location. Please set your location manually.");
		// The single button shows the area chooser and then dismisses this dialog.
		errorAlert.setButton("Ok", new LocationErrorOkListener2(this, errorAlert));
		errorAlert.show();		
	}
}

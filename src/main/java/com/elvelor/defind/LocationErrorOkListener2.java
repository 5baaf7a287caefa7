package com.elvelor.defind;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class LocationErrorOkListener2 implements DialogInterface.OnClickListener {
	final LocationErrorRunnable2 parent;
	private final AlertDialog dialog; 
	LocationErrorOkListener2(LocationErrorRunnable2 parent, AlertDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialogInterface, int which) {
		// The area chooser opens first; the dialog is closed through the reference it was built with.
		parent.owner.settings.showAreaChooser();
		this.dialog.dismiss();
	}
}

/*
 * Supplies a click handler that does nothing for the OK button of the trailer message dialog;
 * pressing that button still dismisses the dialog.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class EmptyDialogListener implements DialogInterface.OnClickListener {
	final TrailerClickListener parent;

	EmptyDialogListener(TrailerClickListener listener) {
		this.parent = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}

package com.elvelor.defind;

import android.content.DialogInterface;

/**
 * When the share dialog is cancelled, finishes the ShareDialog so nothing is left on screen.
 */
final class ShareCancelListener implements DialogInterface.OnCancelListener {
	
	final ShareDialog dialog;

	ShareCancelListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		this.dialog.finish();
	}

}

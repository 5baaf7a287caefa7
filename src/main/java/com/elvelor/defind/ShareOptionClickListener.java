package com.elvelor.defind;

import android.content.DialogInterface;

/**
 * Maps the chosen row of the share list to an action: 0 calls shareFacebook, 1 calls shareEmail
 * and 2 calls shareSms. Any other index does nothing, and the dialog is dismissed in every case.
 */
final class ShareOptionClickListener implements DialogInterface.OnClickListener {
	
	final ShareDialog dialog;

	ShareOptionClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface di, int selectedRow) {
		if (selectedRow == 0) {
			dialog.shareFacebook();
		} else if (selectedRow == 1) {
			dialog.shareEmail();
		} else if (selectedRow == 2) {
			dialog.shareSms();
		} 

		di.dismiss();
	}

}

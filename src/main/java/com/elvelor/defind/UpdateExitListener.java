/*
 * Finishes the home activity when the update dialog's Exit button is pressed, reaching it through
 * the dialog runnable.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class UpdateExitListener implements
		DialogInterface.OnClickListener {
	final UpdateDialogRunnable update; 
	
	UpdateExitListener(UpdateDialogRunnable update){
		this.update = update; 
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.update.home.finish();
	}

}

package com.elvelor.defind;

import android.content.DialogInterface;

final class ShareOptionClickListener implements DialogInterface.OnClickListener {
	
	final ShareDialog dialog;

	ShareOptionClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface di, int selectedRow) {
		if (selectedRow == 0) {
			ShareDialog.access$500(dialog);
		} else if (selectedRow == 1) {
			ShareDialog.access$600(dialog);
		} else if (selectedRow == 2) {
			ShareDialog.access$700(dialog);
		} 

		di.dismiss();
	}

}

/*
 * Dialog click listener whose onClick ignores both the dialog and the button index.
 */
package com.elvelor.util;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}

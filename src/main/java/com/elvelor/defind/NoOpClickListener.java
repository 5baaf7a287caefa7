package com.elvelor.defind;

import android.content.DialogInterface;

/**
 * Dialog button listener whose click does nothing, so pressing the button only closes the dialog.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {

	final BookmarkLongClickListener4	parent;

	NoOpClickListener(BookmarkLongClickListener4 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}

/*
 * Handles the "No" button of the bookmark delete dialog. The click does nothing beyond the dialog
 * closing itself, so the bookmark is kept.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class BookmarkCancelClickListener implements DialogInterface.OnClickListener {

	final BookmarkLongClickListener5	parent;

	BookmarkCancelClickListener(BookmarkLongClickListener5 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}

}

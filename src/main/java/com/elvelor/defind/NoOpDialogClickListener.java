/*
 * An empty dialog button callback: pressing its button runs no code here, and the stored owner is
 * never read.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	NoOpDialogClickListener(BookmarkLongClickListener bookmarklongclicklistener) {
		owner = bookmarklongclicklistener;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
	}

	final BookmarkLongClickListener owner;
}

/*
 * Handles the "Yes" button of the amenity delete dialog. It deletes the bookmark from the database
 * by name, removes it from the in-memory list and refreshes the list view.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.DatabaseHelper;

final class BookmarkDeleteClickListener implements DialogInterface.OnClickListener {

	final BookmarkLongClickListener5	parent;
	private final int					position;

	/**
	 * The position is captured when the dialog opens, so it must still point at the same entry
	 * when the user confirms.
	 */
	BookmarkDeleteClickListener(BookmarkLongClickListener5 parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DatabaseHelper db = new DatabaseHelper(parent.activity);
		// The name is read before the list removal, because afterwards the same position would
		// point at the next entry.
		db.deleteBookmark(((BusinessDetails) parent.activity.amenityBookmarks.get(position)).getName());
		parent.activity.amenityBookmarks.remove(position);
		parent.activity.amenityAdapter.notifyDataSetChanged();
		db.closeDatabase();
	}

}

/*
 * Confirms the deletion of one bookmark chosen by its list position: it removes the row from the
 * database, then from the in-memory list, then refreshes the adapter.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.entity.OrderInfo;
import com.elvelor.util.DatabaseHelper;

final class DeleteBookmarkListener implements DialogInterface.OnClickListener {
	private final int index;
	final BookmarkLongClickListener parent;

	DeleteBookmarkListener(BookmarkLongClickListener adapterView, int index) {
		this.parent = adapterView;
		this.index = index;
	}

	public final void onClick(DialogInterface dialog, int id) {
		DatabaseHelper helper = new DatabaseHelper(parent.bookmark);
		// The id is read before the list removal, because removing first would shift the index
		// onto a different bookmark.
		helper.deleteJinniById(((OrderInfo) parent.bookmark.movieBookmarks.get(index)).getRouteName());
		parent.bookmark.movieBookmarks.remove(index);
		parent.bookmark.movieAdapter.notifyDataSetChanged();
		helper.closeDatabase();
	}
}

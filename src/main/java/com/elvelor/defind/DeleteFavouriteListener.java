/*
 * Dialog button handler that removes the food bookmark at a fixed position: it deletes the
 * database row by the bookmark's name, drops the item from the in-memory list, refreshes the
 * adapter and closes the database.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.DatabaseHelper;

final class DeleteFavouriteListener implements DialogInterface.OnClickListener {
	private final int position;
	final BookmarkLongClickListener2 owner;

	DeleteFavouriteListener(BookmarkLongClickListener2 owner, final int position){
		this.owner = owner;
		this.position = position;
	}

	public void onClick(final DialogInterface dialog, final int which) {
		final DatabaseHelper db = new DatabaseHelper(owner.activity);
		db.deleteBookmark(((BusinessDetails) owner.activity.foodBookmarks.get(this.position)).getName());
		// The database delete reads the item first, because this removal shifts every later
		// position down by one.
		owner.activity.foodBookmarks.remove(this.position);
		owner.activity.foodAdapter.notifyDataSetChanged();
		db.closeDatabase();
	}
}

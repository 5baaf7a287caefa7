/*
 * Confirms deletion of an event bookmark. It deletes the event by title from the database, removes
 * it at the captured position from eventBookmarks and refreshes the events adapter.
 */
package com.elvelor.defind;

import android.content.DialogInterface;

import com.elvelor.entity.Event;
import com.elvelor.util.DatabaseHelper;

final class EventDeleteConfirmListener implements DialogInterface.OnClickListener {

	final BookmarkLongClickListener4	parent;
	private final int					position;

	EventDeleteConfirmListener(BookmarkLongClickListener4 parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		DatabaseHelper db = new DatabaseHelper(parent.activity);
		// The title is read before the list removal, because afterwards the position would refer
		// to the following event.
		db.deleteEvent(((Event) parent.activity.eventBookmarks.get(position)).getTitle());
		parent.activity.eventBookmarks.remove(position);
		parent.activity.eventAdapter.notifyDataSetChanged();
		db.closeDatabase();
	}

}

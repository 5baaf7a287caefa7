/*
 * Asks for confirmation when a bookmark row is long-pressed. It shows a dialog whose Yes button
 * gets a DeleteFavouriteListener and whose No button gets a NoOpDialogListener.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class BookmarkLongClickListener2 implements AdapterView.OnItemLongClickListener {
	BookmarkLongClickListener2(ActivityBookmark activitybookmark) {
		activity = activitybookmark;
	}

	@Override
	public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l) {
		AlertDialog alertdialog = (new AlertDialog.Builder(activity)).create();
		alertdialog.setMessage("Are you sure you want to delete this??");
		// Row position i goes to the Yes listener, so that row is the one acted on once the user
		// confirms.
		alertdialog.setButton("Yes", new DeleteFavouriteListener(this, i));
		alertdialog.setButton2("No", new NoOpDialogListener(this));
		alertdialog.show();
		// Returning true consumes the long press, so no item click opens the details behind it.
		return true;
	}

	final ActivityBookmark activity;
}

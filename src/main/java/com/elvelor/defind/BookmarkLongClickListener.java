/*
 * Asks the user to confirm deleting a bookmark when its row is long-pressed. The Yes button gets a
 * delete listener, and No gets a listener built with this object.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class BookmarkLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ActivityBookmark bookmark;
	
	BookmarkLongClickListener(ActivityBookmark activity){
		this.bookmark = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		AlertDialog dialog = new AlertDialog.Builder(this.bookmark).create();
		dialog.setMessage("Are you sure you want to delete this??");
		// The row position is captured here, so the delete acts on the row that was long-pressed.
		dialog.setButton("Yes", new DeleteBookmarkListener(this, position));
		dialog.setButton2("No", new NoOpDialogClickListener(this));
		dialog.show();
		// The long press is consumed, so no item click opens the movie behind the dialog.
		return true;
	}

}

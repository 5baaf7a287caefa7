/*
 * A long press on an amenity bookmark row opens a confirmation dialog. "Yes" deletes that row
 * through BookmarkDeleteClickListener, and "No" leaves it.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class BookmarkLongClickListener5 implements AdapterView.OnItemLongClickListener {

	final ActivityBookmark	activity;

	BookmarkLongClickListener5(ActivityBookmark activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		AlertDialog alert = new AlertDialog.Builder(activity).create();
		alert.setMessage("Are you sure you want to delete this??");
		alert.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new BookmarkDeleteClickListener(this, position));
		alert.setButton2("No", new BookmarkCancelClickListener(this));
		alert.show();
		// Returning false reports the long click as not consumed.
		return false;
	}

}

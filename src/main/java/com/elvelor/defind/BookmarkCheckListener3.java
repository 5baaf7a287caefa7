/*
 * Reacts to the bookmark toggle on the movie details screen. Checking it opens a two-choice dialog
 * that BookmarkActionListener handles, and unchecking it deletes the bookmark by movie id and
 * confirms with a toast.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvelor.util.DatabaseHelper;

final class BookmarkCheckListener3 implements CompoundButton.OnCheckedChangeListener {
	final ActivityMovieDetails activity;

	BookmarkCheckListener3(ActivityMovieDetails activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			CharSequence[] options = { "Bookmark", "Bookmark & Save to Calendar" };
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Select an action");
			// The order of the options array fixes the item indexes that BookmarkActionListener
			// tests.
			builder.setItems(options, new BookmarkActionListener(this));
			builder.create().show();
		} else {
			DatabaseHelper helper = new DatabaseHelper(activity);
			helper.deleteJinniById(activity.movieId);
			helper.closeDatabase();
			Toast.makeText(activity, "Bookmark Removed", Toast.LENGTH_LONG).show();
		}
	}
}

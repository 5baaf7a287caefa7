/*
 * Loads all five bookmark lists from the database on a background thread and assigns them to the
 * activity's fields. Then, on the UI thread, it tells every adapter to refresh.
 */
package com.elvelor.defind;

import android.os.AsyncTask;

import com.elvelor.util.DatabaseHelper;

final class BookmarkLoadTask extends AsyncTask<Void, Void, Void> {

	final ActivityBookmark	activity;

	BookmarkLoadTask(ActivityBookmark activity) {
		this.activity = activity;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		DatabaseHelper db = new DatabaseHelper(activity);
		// Each list is replaced rather than filled, and the adapters read the new lists through
		// these activity fields. The category string chooses which bookmarks are returned.
		activity.amenityBookmarks = db.getBookmarks("Amenities");
		activity.eventBookmarks = db.getEvents();
		activity.movieBookmarks = db.getMovies();
		activity.foodBookmarks = db.getBookmarks("Book Me A Restaurant");
		activity.dealBookmarks = db.getBookmarks("Hot Deals");
		db.closeDatabase();
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		// This runs only after doInBackground has finished, so the adapters refresh once all five
		// lists are in place.
		activity.amenityAdapter.notifyDataSetChanged();
		activity.dealAdapter.notifyDataSetChanged();
		activity.eventAdapter.notifyDataSetChanged();
		activity.movieAdapter.notifyDataSetChanged();
		activity.foodAdapter.notifyDataSetChanged();
		super.onPostExecute(result);
	}

}

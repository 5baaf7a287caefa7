/*
 * Turns a tap on a row of the activity's bishanGrid into a booking. The item at position i is read
 * back from bishanGrid, cast to MovieShowTime and passed to openBooking.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.MovieShowTime;

final class ShowtimeListItemClick7 implements AdapterView.OnItemClickListener {
	ShowtimeListItemClick7(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		MovieShowTime movieshowtime = (MovieShowTime) activity.bishanGrid
				.getItemAtPosition(i);
		ActivityMovieShowTime.openBooking(activity, movieshowtime);
	}

	final ActivityMovieShowTime activity;
}

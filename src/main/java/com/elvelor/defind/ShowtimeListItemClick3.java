/*
 * Turns a tap on a row of balestierGrid into a booking. The item at position i is fetched from
 * that grid, cast to MovieShowTime and given to openBooking with the activity.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.MovieShowTime;

final class ShowtimeListItemClick3 implements AdapterView.OnItemClickListener {
	ShowtimeListItemClick3(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		MovieShowTime movieshowtime = (MovieShowTime) activity.balestierGrid
				.getItemAtPosition(i);
		ActivityMovieShowTime.openBooking(activity, movieshowtime);
	}

	final ActivityMovieShowTime activity;
}

/*
 * Turns a tap on a row of gridFilmgardeBugis into a booking. The item at position i is fetched
 * from that grid, cast to MovieShowTime and given to openBooking with the activity.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.MovieShowTime;

final class ShowtimeListItemClick27 implements AdapterView.OnItemClickListener {
	ShowtimeListItemClick27(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
		MovieShowTime movieshowtime = (MovieShowTime) activity.gridFilmgardeBugis
				.getItemAtPosition(i);
		ActivityMovieShowTime.openBooking(activity, movieshowtime);
	}

	final ActivityMovieShowTime activity;
}

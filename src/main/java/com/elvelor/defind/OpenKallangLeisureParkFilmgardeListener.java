/*
 * On tap, dials the phone of the first showtime under "Filmgarde Kallang Leisure Park" in
 * showTimesByCinema. The key must map to a non-empty list when tapped.
 */
package com.elvelor.defind;

import android.view.View;

import java.util.ArrayList;

import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

final class OpenKallangLeisureParkFilmgardeListener implements View.OnClickListener {
	OpenKallangLeisureParkFilmgardeListener(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onClick(View view) {
		AppHelper.callPhone(activity,
				((MovieShowTime) ((ArrayList) activity.showTimesByCinema.get("Filmgarde Kallang Leisure Park")).get(0)).getPhone());
	}

	final ActivityMovieShowTime activity;
}

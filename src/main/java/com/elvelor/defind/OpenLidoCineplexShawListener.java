/*
 * On tap, calls AppHelper.callPhone with the phone of the first MovieShowTime stored under "Shaw
 * Lido Cineplex". That list must be present and hold one entry or more.
 */
package com.elvelor.defind;

import android.view.View;

import java.util.ArrayList;

import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

final class OpenLidoCineplexShawListener implements View.OnClickListener {
	OpenLidoCineplexShawListener(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onClick(View view) {
		AppHelper.callPhone(
				activity,
				((MovieShowTime) ((ArrayList) activity.showTimesByCinema.get("Shaw Lido Cineplex"))
						.get(0)).getPhone());
	}

	final ActivityMovieShowTime activity;
}

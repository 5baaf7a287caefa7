/*
 * On tap, dials the phone of the first MovieShowTime listed under "Cathay Amk Hub" in
 * showTimesByCinema. That key must map to a non-empty list.
 */
package com.elvelor.defind;

import android.view.View;

import java.util.ArrayList;

import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

final class OpenAmkHubCathayListener implements View.OnClickListener {
	OpenAmkHubCathayListener(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onClick(View view) {
		AppHelper.callPhone(
				activity,
				((MovieShowTime) ((ArrayList) activity.showTimesByCinema.get("Cathay Amk Hub"))
						.get(0)).getPhone());
	}

	final ActivityMovieShowTime activity;
}

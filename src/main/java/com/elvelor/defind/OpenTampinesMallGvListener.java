/*
 * On tap, calls the phone of the first MovieShowTime listed for "GV Tampines Mall" in
 * showTimesByCinema. That list must be present and non-empty.
 */
package com.elvelor.defind;

import android.view.View;

import java.util.ArrayList;

import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

final class OpenTampinesMallGvListener implements View.OnClickListener {
	OpenTampinesMallGvListener(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onClick(View view) {
		AppHelper.callPhone(activity,
				((MovieShowTime) ((ArrayList) activity.showTimesByCinema.get("GV Tampines Mall")).get(0)).getPhone());
	}

	final ActivityMovieShowTime activity;
}

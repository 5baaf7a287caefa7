/*
 * Click handler that dials the phone number of the first show time stored under the Shaw Choa Chu
 * Kang Cineplex key in the activity's show-time map.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class ChoaChuKangShowTimeListener implements View.OnClickListener {
	final ActivityMovieShowTime activity;
	ChoaChuKangShowTimeListener(ActivityMovieShowTime activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		AppHelper.callPhone(activity, activity.showTimesByCinema.get("Shaw Choa Chu Kang Cineplex").get(0).getPhone());
	}
}

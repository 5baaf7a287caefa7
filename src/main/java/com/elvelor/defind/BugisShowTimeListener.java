/*
 * Click handler that dials the phone number of the first show time stored under the Shaw Bugis
 * Cineplex key in the activity's show-time map.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class BugisShowTimeListener implements View.OnClickListener {
	final ActivityMovieShowTime activity;
	BugisShowTimeListener(ActivityMovieShowTime activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		AppHelper.callPhone(activity, activity.showTimesByCinema.get("Shaw Bugis Cineplex").get(0).getPhone());
	}
}

/*
 * On click, dials the phone number stored on the first show time listed under one fixed cinema key
 * in the show-time screen's map.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;

final class BishanClickListener implements View.OnClickListener {
	final ActivityMovieShowTime activity;

	BishanClickListener(ActivityMovieShowTime activity2) {
		this.activity = activity2;
	}

	public final void onClick(View v) {
		// A missing key or an empty list throws here.
		AppHelper.callPhone(activity, ((MovieShowTime) ((ArrayList) activity.showTimesByCinema.get("GV Bishan Junction 8")).get(0)).getPhone());
	}
}

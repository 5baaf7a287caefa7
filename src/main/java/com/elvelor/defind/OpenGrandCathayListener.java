/*
 * Click listener on the movie show time screen that passes one cinema's phone number to
 * AppHelper.callPhone.
 */
package com.elvelor.defind;

import android.view.View;

import java.util.ArrayList;

import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

/**
 * Dials the phone number of the first show time stored under the exact key "Cathay The Grand
 * Cathay".
 */
final class OpenGrandCathayListener implements View.OnClickListener {
	OpenGrandCathayListener(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onClick(View view) {
		// A missing key throws NullPointerException and an empty list throws
		// IndexOutOfBoundsException. Only the first show time's phone is used.
		AppHelper.callPhone(activity,
				((MovieShowTime) ((ArrayList) activity.showTimesByCinema.get("Cathay The Grand Cathay")).get(0)).getPhone());
	}

	final ActivityMovieShowTime activity;
}

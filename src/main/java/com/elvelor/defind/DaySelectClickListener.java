/*
 * Selects the first day tab of the show-time screen. It gives that tab the selected background and
 * white text, clears the other two tabs, and reloads show times for the current date.
 */
package com.elvelor.defind;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

final class DaySelectClickListener implements View.OnClickListener {
	final ActivityMovieShowTime activity;

	DaySelectClickListener(ActivityMovieShowTime activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.todayText.setBackgroundResource(R.drawable.movie_day_selected);
		activity.todayText.setTextColor(activity.getResources().getColor(R.color.white));
		activity.nextDayText.setTextColor(activity.getResources().getColor(R.color.grey));
		activity.secondDayText.setTextColor(activity.getResources().getColor(R.color.grey));
		activity.nextDayText.setBackgroundDrawable(null);
		activity.secondDayText.setBackgroundDrawable(null);
		// The date goes to ShowTimeLoadTask as eight digits, year then month then day, taken from
		// the device clock.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		new ShowTimeLoadTask(this.activity, (byte) 0).execute(new String[] { format.format(new Date()) });
	}
}

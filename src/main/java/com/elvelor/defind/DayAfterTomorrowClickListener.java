/*
 * Handles a tap on the third day tab of the showtime screen. It gives that tab the selected
 * background and white text, and clears and greys the today and next-day tabs. It then starts a
 * ShowTimeLoadTask for the date two days ahead.
 */
package com.elvelor.defind;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class DayAfterTomorrowClickListener implements View.OnClickListener {
	DayAfterTomorrowClickListener(ActivityMovieShowTime activitymovieshowtime) {
		activity = activitymovieshowtime;
	}

	public final void onClick(View view) {
		activity.secondDayText.setBackgroundResource(R.drawable.movie_day_selected);
		activity.nextDayText.setBackgroundDrawable(null);
		activity.todayText.setBackgroundDrawable(null);
		activity.todayText.setTextColor(activity.getResources().getColor(R.color.grey));
		activity.nextDayText.setTextColor(activity.getResources().getColor(R.color.grey));
		activity.secondDayText.setTextColor(activity.getResources().getColor(R.color.white));
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Adding to DAY_OF_YEAR rolls over month and year boundaries, so the last day of a month
		// plus 2 gives the 2nd of the next month.
		calendar.add(Calendar.DAY_OF_YEAR, 2);
		Date date2 = calendar.getTime();
		// The yyyyMMdd string uses the device's default time zone, so the requested day matches
		// the local calendar.
		SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyyMMdd");
		(new ShowTimeLoadTask(activity, (byte) 0))
				.execute(new String[] { simpledateformat.format(date2) });
	}

	final ActivityMovieShowTime activity;
}

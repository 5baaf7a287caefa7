/*
 * Lists the user's active taxi bookings. Each time the screen resumes, onResume binds the list,
 * loading and error views, attaches a BookingListItemClickListener and starts a
 * BookingListLoadTask. Both the listener and the task get this activity, so they can reach its
 * package-visible fields.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.DeviceTracker;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;

public class ActivityTaxiBookingCancel extends Activity {

	ListView bookingList;
	ArrayList bookings = new ArrayList();
	RelativeLayout loadingLayout;
	TextView loadingTextView;
	LayoutInflater inflater;
	TextView errorMessageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceTracker.report(this, 2, "Active Taxi Booking");
		setContentView(R.layout.taxi_booking_cancel);
	}

	@Override
	protected void onResume() {
		// Views are bound and a fresh load task started on every resume, so coming back from
		// another screen reloads the list.
		errorMessageView = (TextView) findViewById(R.id.tvErrorMsg);
		loadingLayout = (RelativeLayout) findViewById(R.id.load);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loadingTextView = (TextView) findViewById(R.id.tvLoading);
		bookingList = (ListView) findViewById(R.id.lvBookingList);
		bookingList.setOnItemClickListener(new BookingListItemClickListener(ActivityTaxiBookingCancel.this));
		BookingListLoadTask loadTask = new BookingListLoadTask(this);
		loadTask.execute(this);
		super.onResume();
	}

	@Override
	protected void onStart() {
		// Starts an analytics session and logs the screen event before super.onStart.
		AppHelper.startFlurrySession(this);
		AppHelper.logFlurryEvent("Active Taxi Booking", null);

		com.flurry.android.e.a();
		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}
}

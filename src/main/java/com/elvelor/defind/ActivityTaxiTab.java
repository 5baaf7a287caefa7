/*
 * Hosts the taxi screens in two tabs: index 0 runs ActivityTaxiBooking and index 1 runs
 * ActivityTaxiBookingCancel. onCreate copies each address and booking extra from its own intent
 * into the booking tab's intent, so ActivityTaxiBooking reads the same keys however it was
 * reached. A radio group acts as the tab switch through TabCheckedChangeListener, and
 * showActiveBookings moves to tab 1 and syncs the radio buttons.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

public class ActivityTaxiTab extends BaseTabActivity {

	TabHost tabHost;
	TabHost.TabSpec tabSpec;
	RadioButton firstRadio, secondRadio;
	/**
	 * Replaced in onCreate by the defaultTab extra, whose default is 3; only indices 0 and 1 name
	 * real tabs.
	 */
	int defaultTab = 1;

	public final void showActiveBookings() {
		// Index 1 is the active bookings tab, and the radio buttons are set to match it.
		tabHost.setCurrentTab(1);
		secondRadio.setChecked(true);
		firstRadio.setChecked(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.taxi_tab_host);
		super.onCreate(savedInstanceState);

		TextView titleView = (TextView) findViewById(R.id.tvTitle);
		titleView.setText("Taxi Booking");
		
		tabHost = getTabHost();

		defaultTab = this.getIntent().getIntExtra("defaultTab", 3);

		Intent bookingIntent = new Intent().setClass(ActivityTaxiTab.this, ActivityTaxiBooking.class);

		// pass the booking extras on to the booking tab
		boolean isAIML = this.getIntent().getBooleanExtra("isAIML", false);
		String block = this.getIntent().getStringExtra("block");
		String roadname = this.getIntent().getStringExtra("roadname");
		String buildingname = this.getIntent().getStringExtra("buildingname");
		String postalcode = this.getIntent().getStringExtra("postalcode");
		String addressreference = this.getIntent().getStringExtra("addressreference");

		String pickup_point = this.getIntent().getStringExtra("pickup_point");
		boolean isAdvanceBooking = this.getIntent().getBooleanExtra("isAdvanceBooking", false);
		String destination = this.getIntent().getStringExtra("destination");

		// The keys must match what ActivityTaxiBooking.onCreate reads, or its pickup fields stay
		// empty.
		bookingIntent.putExtra("isAIML", isAIML);
		bookingIntent.putExtra("block", block);
		bookingIntent.putExtra("roadname", roadname);
		bookingIntent.putExtra("buildingname", buildingname);
		bookingIntent.putExtra("postalcode", postalcode);
		bookingIntent.putExtra("addressreference", addressreference);

		bookingIntent.putExtra("pickup_point", pickup_point);
		bookingIntent.putExtra("isAdvanceBooking", isAdvanceBooking);
		bookingIntent.putExtra("destination", destination);

		tabSpec = tabHost.newTabSpec("taxiBooking").setIndicator("taxiBooking").setContent(bookingIntent);

		tabHost.addTab(tabSpec);

		Intent cancelIntent = new Intent().setClass(ActivityTaxiTab.this, ActivityTaxiBookingCancel.class);

		tabSpec = tabHost.newTabSpec("taxiCancel").setIndicator("taxiCancel").setContent(cancelIntent);

		tabHost.addTab(tabSpec);

		// Called after both tabs are added, so either index exists.
		tabHost.setCurrentTab(defaultTab);

		firstRadio = (RadioButton) findViewById(R.id.first);
		secondRadio = (RadioButton) findViewById(R.id.second);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.states);
		// Radio buttons are looked up after setContentView, and the listener gets this activity to
		// switch tabs.
		radioGroup.setOnCheckedChangeListener(new TabCheckedChangeListener(ActivityTaxiTab.this));
	}
}

/*
 * Drives the taxi booking form. onCreate binds the views and fills the email and phone from saved
 * settings. It seeds the date and time buttons from the current clock, then fills the pickup
 * address either from launch extras or from a background LocationAddressTask. Results from the
 * address list, the map and the settings screen come back through onActivityResult under request
 * codes 1, 2 and 3, and update the shared bookingAddress, coordinates and text fields. The picker
 * listeners write the day, month, year, hour and minute fields, which updateDateText and
 * updateTimeText show on the picker buttons. Server replies are text with <status> and <message>
 * tags that parseStatus and showMessageDialog cut out.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.elvelor.api.DeviceTracker;
import com.elvelor.entity.Address2;
import com.elvelor.entity.BookingRequestBuilder;
import com.elvelor.entity.MapState;
import com.elvelor.entity.SearchFilter;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

public class ActivityTaxiBooking extends Activity {

	EditText pickUpPointEdit, emailEdit, destinationEdit, mobileNumberEdit;
	/**
	 * Seeded from MapState's search text in onCreate and shown in pickUpAddrView, unless launch
	 * extras or the location task replace it.
	 */
	String pickUpAddress = "";
	TextView pickUpAddrView, dateTimeView, destinationView, emailAddressView;
	CheckBox advanceBookingCheck, favouriteCheck, agreeCheck;
	Spinner taxiTypeSpinner, taxiCountSpinner;
	Button bookNowButton, pickDateButton, pickTimeButton;
	/**
	 * Hour runs 0 to 23, matching the 24-hour time picker and the "HH:mm" button text.
	 */
	int hour, minute;
	/**
	 * Month is zero-based as in Calendar, so 0 is January; year holds all four digits.
	 */
	int day, month, year;
	Date selectedDate;

	/**
	 * Kept as text made by Double.toString, taken from MapState at creation or from the map
	 * result, where an absent extra gives "0.0".
	 */
	String latitude, longitude;

	ArrayAdapter taxiTypeAdapter, taxiCountAdapter;
	final String errorMessage = "The system is unable to process your request at the moment. Please try again later.";
	TextView agreeView;

	/**
	 * Spinner positions index these arrays, so a taxi type restored from SearchFilter must parse
	 * to 0, 1 or 2.
	 */
	CharSequence[] taxiTypeOptions = { "ANY", "CROWN / CEDRIC", "SONATA" };
	CharSequence[] taxiCountOptions = { "1", "2", "3" };

	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	Address2 bookingAddress;
	BookingRequestBuilder bookingRequest;
	ImageButton mapButton;

	final int datePickerId = 1, timePickerId = 2;

	/**
	 * Values under 10 get a leading zero: 7 gives "07" and 12 stays "12".
	 */
	private static String padTwoDigits(final int val) {
		return (val >= 10) ? String.valueOf(val) : ("0" + String.valueOf(val));
	}

	// extracts the text between the <status> tags of a server response
	static String parseStatus(String response) {
		// The offset 8 is the length of "<status>", so for "<status>OK</status>" the result is
		// "OK"; if either tag is absent, indexOf gives -1 and substring throws
		// StringIndexOutOfBoundsException.
		return response.substring(response.indexOf("<status>") + 8, response.indexOf("</status>"));
	}

	/**
	 * Starts from the current instant and overrides only day, month and year, so day 5, month 2
	 * and year Y render as "05/03/Y".
	 */
	final void updateDateText() {
		Calendar instance = Calendar.getInstance();
		instance.set(Calendar.DAY_OF_MONTH, day);
		instance.set(Calendar.MONTH, month);
		instance.set(Calendar.YEAR, year);
		Date date = new Date(instance.getTimeInMillis());
		String dateText = dateFormat.format(date);
		pickDateButton.setText(dateText);
	}

	// shows the text between the <message> tags of a server response; type 1 uses its own OK handler
	static void showMessageDialog(ActivityTaxiBooking activity, int type, String response) {
		// The offset 9 is the length of "<message>"; a missing tag makes substring throw in the
		// same way as in parseStatus.
		String message = response.substring(response.indexOf("<message>") + 9, response.indexOf("</message>"));
		// The two branches differ only in the OK listener. Neither dialog can be cancelled, so the
		// user must press OK for that listener to run.
		if (type == 1) {
			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setMessage(message);
			dialog.setCancelable(false);
			dialog.setButton("OK", new TaxiBookingConfirmListener(activity));
			dialog.show();
		} else {
			AlertDialog dialog = new AlertDialog.Builder(activity).create();
			dialog.setMessage(message);
			dialog.setCancelable(false);
			dialog.setButton("OK", new TaxiBookingDismissListener(activity));
			dialog.show();
		}
	}

	final void updateTimeText() {
		// Hour 9 and minute 5 give "09:05".
		pickTimeButton.setText(new StringBuilder().append(padTwoDigits(hour)).append(":").append(padTwoDigits(minute)));
	}

	/**
	 * The picker listeners hold this activity so they can write its date and time fields back.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = new TaxiDateSetListener(this);

	private TimePickerDialog.OnTimeSetListener timeSetListener = new TaxiBookingTimeListener(this);

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

		// Any exception in here is swallowed, including a null data for request code 2, and
		// super.onActivityResult still runs afterwards.
		try {
			// Created lazily, because onCreate only makes one when the launch extras carry a
			// block.
			if (bookingAddress == null)
				bookingAddress = new Address2();
			if (requestCode == 1) { // listing address
				if (data != null) {

					String block = data.getStringExtra("block");
					String roadName = data.getStringExtra("roadname");
					String buildingName = data.getStringExtra("buildingname");
					String postalCode = data.getStringExtra("postalcode");
					String addressRef = data.getStringExtra("addressreference");
					boolean isAdvanceBooking = data.getBooleanExtra("isAdvanceBooking", false);
					String destination = data.getStringExtra("destination");

					// The same extra-to-setter mapping is used for launch extras and map results:
					// block to setCity, road name to setPostalCode, building to setUnit, postal
					// code to setRoom, reference to setSuite. Keep the three places in step so
					// getAddress composes alike.
					bookingAddress.setCity(block);
					bookingAddress.setPostalCode(roadName);
					bookingAddress.setUnit(buildingName);
					bookingAddress.setRoom(postalCode);
					bookingAddress.setSuite(addressRef);

					pickUpAddrView.setText(bookingAddress.getAddress());
					destinationEdit.setText(destination);
					pickUpPointEdit.setText(data.getStringExtra("pickup_point"));
					advanceBookingCheck.setChecked(isAdvanceBooking);

				}
			} else if (requestCode == 2) { // taxi map
				// This branch reads data without a null check and does not test resultCode. Its
				// extra keys are camel-cased, unlike the list result's keys.
				String addr = data.getStringExtra("Addr");
				pickUpAddrView.setText(addr);
				latitude = Double.toString(data.getDoubleExtra("Latitude", 0));
				longitude = Double.toString(data.getDoubleExtra("Longitude", 0));

				String blockNumber = data.getStringExtra("blockNumber");
				String streetName = data.getStringExtra("streetName");
				String buildingName = data.getStringExtra("buildingName");
				String postalCode = data.getStringExtra("postalCode");
				String addressRef = data.getStringExtra("addressRef");

				bookingAddress.setCity(blockNumber);
				bookingAddress.setPostalCode(streetName);
				bookingAddress.setUnit(buildingName);
				bookingAddress.setRoom(postalCode);
				bookingAddress.setSuite(addressRef);
			} else if (requestCode == 3 && resultCode == RESULT_OK) { // taxi settings saved
				mobileNumberEdit.setText(AppHelper.getTaxiBookingPhone(this));
			}
		} catch (Exception ex) {

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// If MapState fails, pickUpAddress stays empty and latitude and longitude stay null.
		try {
			pickUpAddress = MapState.getInstance().getSearchText();
			latitude = Double.toString(MapState.getInstance().getPlaceLatitude());
			longitude = Double.toString(MapState.getInstance().getPlaceLongitude());
		} catch (Exception ex) {

		}
		bookingRequest = new BookingRequestBuilder();

		// Window features must be requested before setContentView, so this call has to stay ahead
		// of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.taxi_booking);
		super.onCreate(savedInstanceState);
		agreeView = (TextView) findViewById(R.id.tvAgree);
		destinationView = (TextView) findViewById(R.id.tvDestination);
		dateTimeView = (TextView) findViewById(R.id.tvDateTime);
		pickDateButton = (Button) findViewById(R.id.btnPickDate);
		pickTimeButton = (Button) findViewById(R.id.btnPickTime);
		destinationView = (TextView) findViewById(R.id.tvDestination);
		dateTimeView = (TextView) findViewById(R.id.tvDateTime);
		bookNowButton = (Button) findViewById(R.id.btnBookNow);
		pickUpPointEdit = (EditText) findViewById(R.id.edtPickUpPoint);

		emailEdit = (EditText) findViewById(R.id.edtEmail);
		destinationEdit = (EditText) findViewById(R.id.edtDestination);
		pickUpAddrView = (TextView) findViewById(R.id.edtPickUpAddr);
		taxiCountSpinner = (Spinner) findViewById(R.id.spnTaxiCount);
		taxiTypeSpinner = (Spinner) findViewById(R.id.spnTaxiType);
		mobileNumberEdit = (EditText) findViewById(R.id.edtMobileNumber);
		advanceBookingCheck = (CheckBox) findViewById(R.id.chkAdvanceBooking);
		favouriteCheck = (CheckBox) findViewById(R.id.chkAddtoFavourite);

		emailAddressView = (TextView) findViewById(R.id.tvEmailAddressText);
		agreeCheck = (CheckBox) findViewById(R.id.chkAgree);

		// The saved phone may still be overwritten below by the device's line number.
		emailEdit.setText(AppHelper.getTaxiBookingEmail(ActivityTaxiBooking.this));
		mobileNumberEdit.setText(AppHelper.getTaxiBookingPhone(ActivityTaxiBooking.this));

		mapButton = (ImageButton) findViewById(R.id.btnMap);
		agreeView.setText(Html
				.fromHtml("<b>Agree to ComfortDelGro<br/>Taxi Business</b> <font color='blue'>Terms of use</font> "));

		mapButton.setOnClickListener(new TaxiBookingMapClickListener(ActivityTaxiBooking.this));
		agreeView.setOnClickListener(new TaxiBookingPrivacyListener(ActivityTaxiBooking.this));

		// When no email is saved, the first entry of the sync-account set's array is used, so
		// which account wins depends on the Set's iteration order. The database helper is closed
		// afterwards.
		if (emailEdit.getText().toString().trim().equals("")) {
			DatabaseHelper helper = new DatabaseHelper(ActivityTaxiBooking.this);
			Set<String> accounts = helper.getSyncAccounts(ActivityTaxiBooking.this);
			if (accounts != null) {
				CharSequence[] accountNames = accounts.toArray(new String[accounts.size()]);

				if (accountNames[0] != null && accountNames[0].toString().trim() != "") {
					emailEdit.setText(accountNames[0]);
				}
			}
			helper.closeDatabase();
		}
		// hide EmailEdit
		emailEdit.setVisibility(View.GONE);
		// The email field and its label are hidden, yet the field keeps the value filled above.
		emailAddressView.setVisibility(View.GONE);

		// Date's getMonth is zero-based and getYear counts from 1900, hence the added 1900.
		selectedDate = new Date();

		day = selectedDate.getDate();
		month = selectedDate.getMonth();
		year = selectedDate.getYear() + 1900;
		updateDateText();

		hour = selectedDate.getHours();
		minute = selectedDate.getMinutes();
		updateTimeText();

		// getPhoneNumber returns "90000009" when no line number is available; the comparison keeps
		// the saved phone in that case.
		String mobileNumber = getPhoneNumber();

		if (!mobileNumber.equals("90000009"))
			mobileNumberEdit.setText(mobileNumber);

		pickUpAddrView.setText(pickUpAddress);

		taxiCountAdapter = new ArrayAdapter(ActivityTaxiBooking.this, R.layout.spinner_item, taxiCountOptions);

		taxiTypeAdapter = new ArrayAdapter(ActivityTaxiBooking.this, R.layout.spinner_item, taxiTypeOptions);

		taxiCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		taxiTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		taxiCountSpinner.setAdapter(taxiCountAdapter);
		taxiTypeSpinner.setAdapter(taxiTypeAdapter);

		advanceBookingCheck.setOnCheckedChangeListener(new TaxiBookingCheckListener(ActivityTaxiBooking.this));
		findViewById(R.id.btnFavouritePickup).setOnClickListener(new TaxiFavouritePickupClickListener(this));
		findViewById(R.id.btnTaxiSettings).setOnClickListener(new TaxiSettingsClickListener(this));
		Intent intent = getIntent();

		boolean isAimlAddr = intent.getBooleanExtra("isAIML", false);
		String block = intent.getStringExtra("block");
		String roadname = intent.getStringExtra("roadname");
		String buildingname = intent.getStringExtra("buildingname");
		String postalcode = intent.getStringExtra("postalcode");
		String addressreference = intent.getStringExtra("addressreference");
		String pickup_point = intent.getStringExtra("pickup_point");
		boolean isAdvanceBooking = intent.getBooleanExtra("isAdvanceBooking", false);
		String destination = intent.getStringExtra("destination");

		// A non-empty block extra means the caller supplied an address, which wins over a location
		// lookup; otherwise LocationAddressTask resolves one in the background using this
		// activity.
		if (block != null && !block.equals("")) {
			if (bookingAddress == null)
				bookingAddress = new Address2();

			bookingAddress.setCity(block);
			bookingAddress.setPostalCode(roadname);
			bookingAddress.setUnit(buildingname);
			bookingAddress.setRoom(postalcode);
			bookingAddress.setSuite(addressreference);

			destinationEdit.setText(destination);

			pickUpAddrView.setText(bookingAddress.getAddress());
			pickUpPointEdit.setText(pickup_point);
			advanceBookingCheck.setChecked(isAdvanceBooking);
		} else {
			LocationAddressTask locationAddressTask = new LocationAddressTask(
					this);
			locationAddressTask.execute(new Context[] { this });
		}

		// Restores the form from SearchFilter getters as they are named. Integer.parseInt throws
		// NumberFormatException on non-numeric text, and nothing here catches it.
		if (isAimlAddr) {

			String taxiTypeText = SearchFilter.getInstance().getCinemaChain();
			int taxiType = Integer.parseInt(taxiTypeText);
			taxiTypeSpinner.setSelection(taxiType);

			String advanceBookingText = SearchFilter.getInstance().getMovieType();
			boolean isAdvance = advanceBookingText.equals("Yes");
			advanceBookingCheck.setChecked(isAdvance);
			// The button text is set directly, so the day, month and year fields are not derived
			// from it.
			pickDateButton.setText(SearchFilter.getInstance().getLanguage());
			pickTimeButton.setText(SearchFilter.getInstance().getFormat());
			destinationEdit.setText(SearchFilter.getInstance().getPriceRange());
		}

		bookNowButton.setOnClickListener(new TaxiBookingSubmitListener(ActivityTaxiBooking.this));
		pickDateButton.setOnClickListener(new TaxiBookingDatePickerClickListener(ActivityTaxiBooking.this));
		pickTimeButton.setOnClickListener(new TaxiBookingTimePickerClickListener(ActivityTaxiBooking.this));

		// Resets day, month and year to today after the restore branch, so the date picker opens
		// on today whatever the button shows.
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 1:
			dialog = new TimePickerDialog(this, timeSetListener, hour, minute, true);
			break;
		case 0:
			dialog = new DatePickerDialog(this, dateSetListener, year, month, day);
			break;
		}
		return dialog;
	}

	@Override
	protected void onStart() {
		// Starts the analytics session and logs the screen event; onStop ends that session.
		AppHelper.startFlurrySession(this);
		AppHelper.logFlurryEvent("Taxi Booking", null);

		com.flurry.android.e.a();
		DeviceTracker.report(this, 1, "Taxi Booking Screen");
		super.onStart();
	}

	@Override
	protected void onStop() {

		AppHelper.endFlurrySession(this);
		super.onStop();
	}

	/**
	 * TelephonyManager.getLine1Number can return null. The resulting NullPointerException on
	 * equals, or a SecurityException, lands in the catch and yields the fallback.
	 */
	private String getPhoneNumber() {
		String phNumber = "90000009";
		try {
			TelephonyManager mTelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);

			phNumber = mTelephonyMgr.getLine1Number();

			if (phNumber.equals(""))
				phNumber = "90000009";
		} catch (Exception ex) {
			phNumber = "90000009";
		}
		return phNumber;
	}
}

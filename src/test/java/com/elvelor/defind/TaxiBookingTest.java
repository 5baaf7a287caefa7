/*
 * Exercises the taxi tabs end to end: the tab screen, its booking form and booking list, and the
 * map, favourite pick-up and settings screens the form starts. Before every test, openTaxiScreen
 * sets a place and a booking phone and builds a fresh ActivityTaxiTab. Tab activities are built by
 * hand from the intents on the tab specs and given the tab as parent. Results of started screens
 * are fed back by hand with receiveResult. Requests are checked through stub, usually the newest
 * one for a path.
 */
package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaxiBookingTest extends Screens {

	/**
	 * Rebuilt before every test. open reads its tab specs and makes it the parent of each tab
	 * activity.
	 */
	ActivityTaxiTab tab;

	@Before
	public void openTaxiScreen() {
		// Home creates the tables and keeps the location.
		runTasksInPlace();
		// The place set here is the one the form looks up; its coordinates appear in the
		// convert_latlong request.
		at(1.3048, 103.8318);
		// Booking and cancel requests carry this phone as phoneNumber.
		AppHelper.setTaxiBookingPhone(RuntimeEnvironment.getApplication(), "91234567");
		// Built last, so it sees the phone and place set above.
		tab = Robolectric.buildActivity(ActivityTaxiTab.class).setup().get();
	}

	/** The activity of a tab, started as the tab host starts it. */
	<T extends Activity> T open(Class<T> type, int index) {
		// Index 0 selects the booking tab; any other index selects the cancel tab.
		Object spec = Shadow.extract(shadowOf(tab.getTabHost()).getSpecByTag(index == 0 ? "taxiBooking" : "taxiCancel"));
		T activity = Robolectric.buildActivity(type, ((ShadowTabHost.ShadowTabSpec) spec).getContentAsIntent()).setup().get();
		// Calls the child makes on its parent reach this tab, which the switch to the list after a
		// booking depends on.
		shadowOf(activity).setParent(tab);
		idle();
		return activity;
	}

	static AlertDialog click(View view) {
		view.performClick();
		idle();
		// The cast fails if the click produced a dialog that is not an AlertDialog, such as the
		// date picker.
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static String lastRequest(String path) {
		List<String> requests = stub.requests(path);
		// Throws if no request for the path was recorded.
		return requests.get(requests.size() - 1);
	}

	AlertDialog book(ActivityTaxiBooking form) {
		// The terms box is ticked first; without it the form only shows a toast, as the last test
		// shows.
		form.agreeCheck.setChecked(true);
		return click(form.bookNowButton);
	}

	@Test
	public void radioButtonsSwitchTheTwoTabs() {
		assertEquals("Taxi Booking", text(tab, R.id.tvTitle));
		tab.findViewById(R.id.second).performClick();
		assertEquals(1, tab.getTabHost().getCurrentTab());
		tab.findViewById(R.id.first).performClick();
		assertEquals(0, tab.getTabHost().getCurrentTab());
	}

	@Test
	public void formShowsTheAddressFoundForTheCurrentPlace() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		assertEquals("Ngee Ann City, 391, Orchard Road", text(form, R.id.edtPickUpAddr));
		// The request carries the place's coordinates as they were set.
		assertTrue(lastRequest("/Onrust/convert_latlong.seam").contains("latitude=1.3048&longitude=103.8318"));
	}

	@Test
	public void pickUpChosenOnTheMapIsBooked() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		form.mapButton.performClick();
		// Counts earlier lookups so that the drag is measured as a difference.
		int before = stub.requests("/Onrust/convert_latlong.seam?&latitude=1.30").size();
		ActivityTaxiBookingMap map = started(form, ActivityTaxiBookingMap.class);
		assertEquals("391 Orchard Road Ngee Ann City 238872", text(map, R.id.tvPickUpAddr));

		// Drag the pin 100 pixels down, then tap it: the address of the new point is looked up.
		Point pin = map.mapView.getProjection().toPixels(map.crossfireOverlay.getItem(0).getPoint(), null);
		// Each pair is an action code and a y offset: 0 is down, 2 is move and 1 is up. The
		// sequence is a drag 100 px down, then a tap (down, up) at the new spot. The +5 keeps the
		// touch on the pin.
		int[][] moves = { { 0, 0 }, { 2, 100 }, { 1, 100 }, { 0, 100 }, { 1, 100 } };
		for (int[] move : moves) {
			map.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, move[0], pin.x + 5, pin.y + 5 + move[1], 0));
		}
		idle();
		// The drop and the tap make exactly two lookups for the new point.
		assertEquals(2, stub.requests("/Onrust/convert_latlong.seam?&latitude=1.30").size() - before);
		map.takeButton.performClick();
		assertTrue(map.isFinishing());
		// The map's result intent is handed to the form as if the map had returned it.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				shadowOf(map).getResultIntent());
		assertEquals("391 Orchard Road Ngee Ann City 238872", text(form, R.id.edtPickUpAddr));
		// Dragging down lowers the latitude below the starting 1.3048.
		assertTrue(Double.parseDouble(form.latitude) < 1.3048);
		book(form);
		// The booking sends the address split into block, street, building and postal code.
		// addressRef is A followed by the postal code.
		assertTrue(lastRequest("/Onrust/booking.seam").contains("&blockNumber=391&streetName=Orchard+Road"
				+ "&buildingName=Ngee+Ann+City&postalCode=238872&addressRef=A238872"));
	}

	@Test
	public void bookingNowShowsTheResultThenTheActiveBookings() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		// Spinner positions are shifted by one on the wire: count position 1 sends 2 cabs, and
		// type position 2 sends taxiType 3.
		form.taxiCountSpinner.setSelection(1);
		form.taxiTypeSpinner.setSelection(2);
		form.pickUpPointEdit.setText("Lobby B");
		AlertDialog result = book(form);
		assertEquals("Successful Booking", message(result));
		assertTrue(lastRequest("/Onrust/booking.seam").contains("&phoneNumber=91234567&numberOfCabs=2&taxiType=3"
				+ "&pickupLocation=Lobby+B"));

		// Confirming the result moves the tab host to the list tab, index 1.
		result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(1, tab.getTabHost().getCurrentTab());
		ActivityTaxiBookingCancel list = open(ActivityTaxiBookingCancel.class, 1);
		// The new booking is the last row; its view is made straight from the adapter.
		View row = list.bookingList.getAdapter().getView(list.bookingList.getCount() - 1, null, list.bookingList);
		assertTrue(((TextView) row.findViewById(R.id.tvCategory)).getText().toString().startsWith("J"));
		// The row joins the pick-up address and the pick-up point with a comma.
		assertEquals("391 Orchard Road Ngee Ann City 238872, Lobby B",
				((TextView) row.findViewById(R.id.tvCategoryDesc)).getText().toString());
	}

	@Test
	public void bookingWithTheServerDownSaysSo() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		// Set only after the form has looked up its address, so only the booking meets the dead
		// port. finally puts stub's address back for the other tests.
		System.setProperty("api.server", "http://127.0.0.1:9");
		try {
			// The dialog shows the form's own errorMessage.
			assertEquals(form.errorMessage, message(book(form)));
		} finally {
			System.setProperty("api.server", stub.url());
		}
	}

	@Test
	public void bookingDetailsCancelTheBookingOnce() {
		book(open(ActivityTaxiBooking.class, 0));
		ActivityTaxiBookingCancel list = open(ActivityTaxiBookingCancel.class, 1);
		ListView rows = list.bookingList;
		// The last row is the booking just made.
		int last = rows.getAdapter().getCount() - 1;
		shadowOf(rows).performItemClick(last);
		AlertDialog details = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(message(details).contains("Status: Dispatched"));
		// The positive button sends the cancel request.
		details.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(lastRequest("/Onrust/cancel_booking.seam").contains("&phoneNumber=91234567"));

		// Opening the same row again shows the new status, and the cancel button is gone.
		shadowOf(rows).performItemClick(last);
		details = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(message(details).contains("Status: Cancelled"));
		assertEquals(View.GONE, details.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void favouritePickUpIsSavedUsedAndDeleted() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		form.pickUpPointEdit.setText("Taxi stand");
		form.favouriteCheck.setChecked(true);
		form.advanceBookingCheck.setChecked(true);
		book(form);
		// Two bookings with the favourite box ticked still leave a single favourite, so a repeated
		// pick-up is not stored twice.
		book(form);
		assertEquals(1, new DatabaseHelper(form).getFavouritePickUps().size());

		// The next form finds Bishan; the Orchard favourite replaces it.
		at(1.3503, 103.8485);
		ActivityTaxiBooking next = open(ActivityTaxiBooking.class, 0);
		next.findViewById(R.id.btnFavouritePickup).performClick();
		ActivityTaxiFavouritePickup favourites = started(next, ActivityTaxiFavouritePickup.class);
		View row = favourites.listView.getAdapter().getView(0, null, favourites.listView);
		assertEquals("Ngee Ann City, 391, Orchard Road, Taxi stand", text(row, R.id.tvCategory));
		// Pressing a row long, then lifting the finger, asks to delete it and keeps the list open.
		View first = favourites.listView.getChildAt(0);
		// A down event, one second of looper time, then an up event on the first row make a long
		// press. The +5 puts the touch inside that row.
		favourites.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, first.getTop() + 5, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		favourites.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, first.getTop() + 5, 0));
		idle();
		assertFalse(favourites.isFinishing());
		assertEquals("Do you want to delete this pickup address?", message((AlertDialog) ShadowAlertDialog.getLatestDialog()));
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// A plain click picks the row and sets the result the form receives.
		shadowOf(favourites.listView).performItemClick(0);
		shadowOf(next).receiveResult(shadowOf(next).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				shadowOf(favourites).getResultIntent());
		assertEquals("Ngee Ann City, 391, Orchard Road", text(next, R.id.edtPickUpAddr));
		assertEquals("Taxi stand", next.pickUpPointEdit.getText().toString());
		// The favourite was saved with advance booking on, and the date button shows again.
		assertEquals(View.VISIBLE, next.pickDateButton.getVisibility());

		// The long click is called directly, with no touch events. Confirming it empties both the
		// list and the table.
		favourites.listView.getOnItemLongClickListener().onItemLongClick(favourites.listView, row, 0, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, favourites.listView.getAdapter().getCount());
		assertEquals(0, new DatabaseHelper(favourites).getFavouritePickUps().size());
	}

	@Test
	public void taxiSettingsKeepThePhone() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		form.findViewById(R.id.btnTaxiSettings).performClick();
		ActivityTaxiSettings settings = started(form, ActivityTaxiSettings.class);
		assertEquals("91234567", text(settings, R.id.edtPhoneNumber));
		((EditText) settings.findViewById(R.id.edtPhoneNumber)).setText("98765432");
		settings.findViewById(R.id.btnSave).performClick();
		assertTrue(settings.isFinishing());
		// Only the result code is passed, with no data, yet the form shows the new phone.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, shadowOf(settings).getResultCode(), null);
		assertEquals("98765432", text(form, R.id.edtMobileNumber));
	}

	@Test
	public void termsOfUseOpenThePolicyPage() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		form.agreeView.performClick();
		Intent page = shadowOf(form).getNextStartedActivity();
		assertEquals("com.elvelor.defind.ActivityWebView", page.getComponent().getClassName());
		// The link is the server address plus /privacy_policy.mvn, so it follows api.server.
		assertEquals(stub.url() + "/privacy_policy.mvn", page.getStringExtra("URL"));
	}

	@Test
	public void bookingNeedsTheTermsBoxAndAValidAdvanceTime() {
		ActivityTaxiBooking form = open(ActivityTaxiBooking.class, 0);
		int sent = stub.requests("/Onrust/booking.seam").size();
		// Without the terms box the click shows a toast, and the request count does not change.
		form.bookNowButton.performClick();
		assertEquals("Please agree to Terms of use", ShadowToast.getTextOfLatestToast());
		assertEquals(sent, stub.requests("/Onrust/booking.seam").size());

		// The date and destination fields appear only for advance bookings.
		assertEquals(View.GONE, form.pickDateButton.getVisibility());
		form.advanceBookingCheck.setChecked(true);
		assertEquals(View.VISIBLE, form.pickDateButton.getVisibility());
		assertEquals(View.VISIBLE, form.destinationEdit.getVisibility());
		// With the default date and time, the advance booking is refused.
		AlertDialog refused = book(form);
		assertEquals("Advance bookings must be at least 30 minutes ahead", message(refused));
		refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Dismissing the refusal stays on the form; the list tab is not opened.
		assertTrue(tab.getTabHost().getCurrentTab() != 1);

		form.pickDateButton.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// A date next year, month 0 (January) on the 15th, passes the 30-minute rule.
		picker.updateDate(picker.getDatePicker().getYear() + 1, 0, 15);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		form.destinationEdit.setText("Changi Airport");
		assertEquals("Successful Booking", message(book(form)));
		assertTrue(lastRequest("/Onrust/booking.seam").contains("&destination=Changi+Airport"));
	}
}

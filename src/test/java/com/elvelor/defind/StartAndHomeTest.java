/*
 * Drives the splash, home, settings, taxi-from-search and push screens end to end under
 * Robolectric. It waits on background replies with bounded polling loops rather than single fixed
 * waits. Small helpers set the installed version code, wait for a view's text or for a newly shown
 * dialog, and read which activity was started next. Tests that need a location call fix before
 * building the screen that reads it. MapState is a single shared instance, so values a screen
 * writes are read back from it directly, and requests the screens send are read from stub.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvelor.entity.AreaCoordinates;
import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;
import com.elvelor.util.Util;

import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;

/** The start and home screens against the stand-in server; choosing a location is in ChooseLocationTest. */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest extends Screens {

	/**
	 * The application context of the current Robolectric run, used for package info, preferences
	 * and system services.
	 */
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Overwrites the versionCode Robolectric reports for this package. In these tests 0 draws the
	 * update prompt and 1 does not.
	 */
	static void installedVersion(int code) {
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = code;
	}

	/** Waits up to 15 s until the view shows a text containing the expected one. */
	static String waitText(View root, int id, String expected) throws InterruptedException {
		String text = "";
		// Each pass calls run(50) and then looks the view up again and rereads its text, so a view
		// replaced during the wait is still found. The loop stops at the first text containing
		// expected.
		for (int i = 0; i < 300 && !text.contains(expected); i++) {
			run(50);
			text = String.valueOf(((TextView) root.findViewById(id)).getText());
		}
		// The text found is the assertion message, so a timeout shows what the view held.
		assertTrue(text, text.contains(expected));
		return text;
	}

	/** Waits up to 15 s for a new dialog and returns it. */
	static AlertDialog waitDialog(AlertDialog previous) throws InterruptedException {
		// Keeps polling while the latest dialog is still the one passed in or is not yet showing.
		// With previous null, any dialog that is showing ends the wait.
		for (int i = 0; i < 300 && (ShadowAlertDialog.getLatestAlertDialog() == previous
				|| !ShadowAlertDialog.getLatestAlertDialog().isShowing()); i++) {
			run(50);
		}
		// After the timeout this fails if the latest dialog is still previous.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != previous);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Each call consumes one recorded start, so calls must match starts one for one.
	 */
	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Builds a fresh home screen and blocks until tvLocation reports the found location. A
	 * location must already be set, or the wait times out.
	 */
	static ActivityHome home() throws InterruptedException {
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
		waitText(home.getWindow().getDecorView(), R.id.tvLocation, "Found your location");
		return home;
	}

	@Test
	public void splashOffersTheUpdateOrOpensHome() throws Exception {
		// Version 0 makes the splash show the update prompt.
		installedVersion(0);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Passing null as previous accepts any dialog that is showing.
		AlertDialog dialog = waitDialog(null);
		assertEquals("Please download deF!ND 1.0 to continue using as this version of deF!ND will cease by end of this month",
				shadowOf(dialog).getMessage().toString());
		// The splash registers for push; the reply goes to the push service, which stores its id.
		Robolectric.buildIntentService(C2DMReceiver.class, shadowOf(splash.getApplication()).getNextStartedService()).create().handleIntent();
		// The empty default lets the next assertion detect that no id was stored.
		String id = app().getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).getString("dm_registration", "");
		assertFalse(id.isEmpty());
		// Counts the reports already sent, so the loop below can wait for one more and then read
		// it at index sent.
		int sent = stub.requests("/usertrack/post.php").size();
		// The negative button dismisses the prompt and lets the splash go on to Home.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		run(1100);
		assertEquals(ActivityHome.class.getName(), started(splash));
		assertTrue(splash.isFinishing());
		// On the way to Home the level-0 usage report carries the registration id.
		for (int i = 0; i < 100 && stub.requests("/usertrack/post.php").size() == sent; i++) {
			run(50);
		}
		String report = stub.requests("/usertrack/post.php").get(sent);
		// The trailing & checks that the whole id was sent, not a prefix, and that another field
		// follows it.
		assertTrue(report, report.contains("Level=0&Screen=Splash+Screen") && report.contains("&RegistrationID=" + id + "&"));

		// With version 1 no prompt appears. The latest dialog is still the one from the first run,
		// and Home starts within the 1.5 s run.
		installedVersion(1);
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		run(1500);
		assertEquals(ActivityHome.class.getName(), started(splash));
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
		// get(1) is the second version check of this test, the one from the new splash. It carries
		// the installed code and the package name.
		assertTrue(stub.requests("/app-rebrand/").get(1).endsWith("version_code=1&package_name=com.elvelor.defind"));
		// A reply whose success is no object opens Home as well.
		new VersionCheckTask(splash).onPostExecute("{\"success\":false}");
		run(300);
		assertEquals(ActivityHome.class.getName(), started(splash));
	}

	@Test
	public void homeShowsTheLocationAndBothCards() throws Exception {
		fix(1.3000, 103.8500);
		ActivityHome home = home();
		// The place coordinates must equal the fix to within 1e-9.
		assertEquals(1.3, MapState.getInstance().getPlaceLatitude(), 1e-9);
		assertEquals(103.85, MapState.getInstance().getPlaceLongitude(), 1e-9);
		// The pager is made later than the screen, so the loop polls until it exists and holds
		// both cards. Reading it earlier would throw on null or on a missing child.
		for (int i = 0; i < 300 && (home.viewPager == null || home.viewPager.getChildCount() < 2); i++) {
			run(50);
		}
		// Only the unit is matched, so the check does not rest on the exact distance shown.
		waitText(home.viewPager.getChildAt(0), R.id.tvDistance, " km");
		assertEquals(View.VISIBLE, home.findViewById(R.id.guide).getVisibility());

		home.findViewById(R.id.movies).performClick();
		// The page turns without holding up the screen.
		long took = 0;
		for (int i = 0; i < 300 && home.viewPager.getCurrentItem() != 1; i++) {
			Thread.sleep(20);
			long t = System.currentTimeMillis();
			idle();
			took = System.currentTimeMillis() - t;
		}
		assertTrue(took + " ms", took < 500);
		// One more second passes before the page and the guide are checked again.
		run(1000);
		assertEquals(1, home.viewPager.getCurrentItem());
		assertEquals(View.VISIBLE, home.findViewById(R.id.guide).getVisibility());
		// The movies card opens on the movie-quiz card while the quiz is not done.
		View quiz = home.viewPager.getChildAt(1).findViewById(R.id.jinniCard);
		for (int i = 0; i < 300 && quiz.getVisibility() != View.VISIBLE; i++) {
			run(50);
		}
		assertEquals(View.VISIBLE, quiz.getVisibility());
		// After the guide is tapped, the flag read by isDashMovieEnabled is false.
		home.findViewById(R.id.guide).performClick();
		assertFalse(AppHelper.isDashMovieEnabled(home));
	}

	@Test
	public void refreshWithoutAFixOffersTheAreas() throws Exception {
		fix(1.3000, 103.8500);
		ActivityHome home = home();
		// Zeroing the latitude first proves that the refresh wrote the value anew. After 3 s it is
		// back at 1.3.
		MapState.getInstance().setCurrentLatitude(0);
		home.findViewById(R.id.btnRefresh).performClick();
		run(3000);
		assertEquals(1.3, MapState.getInstance().getCurrentLatitude(), 1e-9);

		// With no fix available, the refresh ends in the prompt to set the location manually.
		fix(null, null);
		home.findViewById(R.id.btnRefresh).performClick();
		AlertDialog dialog = waitDialog(null);
		assertEquals("We're having trouble finding your location. Please set your location manually.",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Passing the first dialog makes the wait skip it and return the area list.
		AlertDialog areas = waitDialog(dialog);
		assertEquals("Refresh Current Location", shadowOf(areas).getItems()[0]);
		// The list holds every area name plus two extra rows, the refresh row being first. For
		// example, 20 areas give 22 items.
		assertEquals(AreaCoordinates.getAreaNames().length + 2, shadowOf(areas).getItems().length);
	}

	@Test
	public void chooseAnAreaFromTheList() throws Exception {
		fix(1.3000, 103.8500);
		ActivityHome home = home();
		home.findViewById(R.id.tvLocation).performClick();
		AlertDialog areas = waitDialog(null);
		// Item 2 is the first area name. Row 0 is the refresh row and row 1 opens the
		// choose-location screen, as the end of this test shows.
		String area = shadowOf(areas).getItems()[2].toString();
		shadowOf(areas).clickOnItem(2);
		assertEquals(area, ((TextView) home.findViewById(R.id.tvLocation)).getText().toString());
		// The place latitude is the area's latitude, which AreaCoordinates returns as a string and
		// is parsed here.
		assertEquals(Double.parseDouble(AreaCoordinates.getLatitude(area)), MapState.getInstance().getPlaceLatitude(), 1e-9);
		assertEquals(area, MapState.getInstance().getSearchText());

		// The same dialog object is clicked again. Row 1 starts the choose-location screen for a
		// result.
		shadowOf(areas).clickOnItem(1);
		assertEquals(ActivityChooseLocation.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void theSearchBarGoesToTheScreenTheQueryNames() throws Exception {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		// search, from Screens, returns the intent the query leads to.
		Intent intent = search(settings, "sushi restaurant near me");
		assertEquals(ActivitySearchResult.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("isAIML", false));
		// The application object is cast to Util, which holds the last search's query and
		// category.
		assertEquals("sushi", ((Util) settings.getApplication()).getSearchQuery());
		assertEquals("restaurant_booking", ((Util) settings.getApplication()).getSearchCategory());
		// Index 0 holds because this is the first search in the test; the later searches add
		// further entries.
		assertTrue(stub.requests("/talkserver.php").get(0).contains("<input>sushi restaurant near me</input>"));

		// A business's name fills the result screen's search box.
		Activity result = Robolectric.buildActivity(ActivitySearchResult.class, search(settings, "sakura sushi bar near me")).setup().get();
		assertEquals("Sakura Sushi Bar", ((EditText) result.findViewById(R.id.edtSearch)).getText().toString());

		// A taxi for a day and time opens the booking form on an advance booking of that type.
		ActivityTaxiBooking form = taxiForm(search(settings, "sonata taxi to changi airport tomorrow at 9am"));
		// Tomorrow is today plus one calendar day, formatted with the form's own dateFormat so
		// both sides use the same format.
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		assertTrue(form.advanceBookingCheck.isChecked());
		// The four fields are joined with spaces and compared as one string, so a failure shows
		// them all. 9am appears as 09:00 and the taxi type in upper case.
		assertEquals(form.dateFormat.format(tomorrow.getTime()) + " 09:00 SONATA changi airport", form.pickDateButton.getText() + " "
				+ form.pickTimeButton.getText() + " " + form.taxiTypeSpinner.getSelectedItem() + " " + form.destinationEdit.getText());

		// A taxi with no day or time is for now: the form keeps today's date and a time.
		form = taxiForm(search(settings, "taxi to changi airport"));
		assertFalse(form.advanceBookingCheck.isChecked());
		// Only the HH:mm shape of the time is checked, so its exact value cannot drift between the
		// booking and the assertion.
		assertEquals(form.dateFormat.format(Calendar.getInstance().getTime()), form.pickDateButton.getText().toString());
		assertTrue(form.pickTimeButton.getText().toString().matches("\\d\\d:\\d\\d"));
	}

	/** The booking form of the taxi tabs the intent opens. */
	static ActivityTaxiBooking taxiForm(Intent intent) {
		ActivityTaxiTab tab = Robolectric.buildActivity(ActivityTaxiTab.class, intent).setup().get();
		// The activity is built from the content intent on the spec tagged taxiBooking.
		// Shadow.extract turns the tab spec into its Robolectric shadow so that intent can be
		// read.
		Object spec = Shadow.extract(shadowOf(tab.getTabHost()).getSpecByTag("taxiBooking"));
		return Robolectric.buildActivity(ActivityTaxiBooking.class, ((ShadowTabHost.ShadowTabSpec) spec).getContentAsIntent()).setup().get();
	}

	@Test
	public void settingsRowsAndTheUsageReport() throws Exception {
		fix(1.3521, 103.8198);
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		settings.findViewById(R.id.tvRadius).performClick();
		// Item 3 of the radius list is 10 km, as the next two assertions show.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(10, AppHelper.getSearchRadius(settings));
		assertEquals("10 km", ((TextView) settings.findViewById(R.id.tvRadius)).getText().toString());

		// The row click changes the stored preference and the switch together.
		settings.findViewById(R.id.tvPush).performClick();
		assertFalse(AppHelper.isPushEnabled(settings));
		assertFalse(settings.pushToggle.isChecked());

		settings.findViewById(R.id.tvTNC).performClick();
		Intent terms = shadowOf(settings).getNextStartedActivity();
		assertTrue(terms.getStringExtra("URL").endsWith("/plain_text/tac.html"));
		// The \A delimiter makes the scanner return the whole page as one token.
		assertTrue(new Scanner(new URL(terms.getStringExtra("URL")).openStream(), "UTF-8").useDelimiter("\\A").next()
				.contains("<h1>Terms and conditions</h1><p>"));

		// The first tap logs in and switches the icon to settings_on; the second tap logs out.
		settings.findViewById(R.id.login).performClick();
		assertTrue(AppHelper.isGigyaLoggedIn(settings));
		assertEquals(R.drawable.settings_on, shadowOf(settings.loginButton.getDrawable()).getCreatedFromResId());
		settings.findViewById(R.id.login).performClick();
		assertFalse(AppHelper.isGigyaLoggedIn(settings));

		settings.findViewById(R.id.tvCustomiseLocation).performClick();
		AlertDialog areas = ShadowAlertDialog.getLatestAlertDialog();
		// Item 0 becomes the custom address, and its icon shows.
		shadowOf(areas).clickOnItem(0);
		assertEquals(shadowOf(areas).getItems()[0], AppHelper.getCustomAddress(settings));
		assertEquals(View.VISIBLE, settings.customiseLocationIcon.getVisibility());

		// Choosing the current location clears the saved one. After 3 s the longitude is the fixed
		// 103.8198.
		settings.findViewById(R.id.tvCurrentLocation).performClick();
		run(3000);
		assertEquals(null, AppHelper.getSavedLocation(settings));
		assertEquals(103.8198, MapState.getInstance().getCurrentLongitude(), 1e-9);
		assertEquals(View.VISIBLE, settings.currentLocationIcon.getVisibility());

		// get(1) is the second usage report recorded in this test.
		String report = stub.requests("/usertrack/post.php").get(1);
		assertTrue(report, report.contains("Level=1&Screen=Settings"));
	}

	@Test
	public void pushMessagesOpenTheScreensTheyName() throws Exception {
		AppHelper.setPushEnabled(app(), true);
		// Each message is a JSON array of a type letter, a text whose parts are split on ===, and
		// an id. m, f and e lead to the movie, business and event screens.
		String[] messages = { "[\"m\",\"New movie===Now showing\",\"42\"]", "[\"f\",\"Lunch===Nearby\",\"B7\"]",
				"[\"e\",\"Gig===Tonight===Night Out\",\"E1\"]" };
		// screens, extras and values line up by index with messages.
		String[] screens = { "ActivityMovieDetails", "ActivityBusinessDetails", "ActivityEventDetails" };
		String[] extras = { "movieId", "ID", "name" };
		String[] values = { "42", "B7", "Gig" };
		for (int i = 0; i < messages.length; i++) {
			Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", messages[i]);
			Robolectric.buildIntentService(C2DMReceiver.class, push).create().handleIntent();
			Thread.sleep(5);
		}
		NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(3, shadowOf(nm).size());
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			Intent opens = shadowOf(n.contentIntent).getSavedIntent();
			// Notifications are matched by target, not by sending order. The index comes from the
			// short class name with its leading dot removed.
			int i = Arrays.asList(screens).indexOf(opens.getComponent().getShortClassName().substring(1));
			assertEquals(values[i], opens.getStringExtra(extras[i]));
			if (i == 2) {
				// The event screen opens on what the push carries.
				ActivityEventDetails event = Robolectric.buildActivity(ActivityEventDetails.class, opens).setup().get();
				// For "Gig===Tonight===Night Out", the name extra is Gig and the description shown
				// is the second part, Tonight.
				assertEquals("Tonight", ((TextView) event.findViewById(R.id.tvDescription)).getText().toString());
			}
		}

		// With push turned off, a further message adds no notification, so the count stays 3.
		AppHelper.setPushEnabled(app(), false);
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "[\"m\",\"A===B\",\"43\"]");
		Robolectric.buildIntentService(C2DMReceiver.class, push).create().handleIntent();
		assertEquals(3, shadowOf(nm).size());
	}

	@Test
	public void homesDailyCheckOffersTheNewVersion() throws Exception {
		// Version 0 makes Home's daily check offer the update.
		installedVersion(0);
		fix(1.3000, 103.8500);
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
		AlertDialog dialog = waitDialog(null);
		assertEquals("New Version Update", shadowOf(dialog).getTitle().toString());
		assertEquals("deF!ND 1.0 is the latest release.", shadowOf(dialog).getMessage().toString());
		// The positive button opens the store page for the package.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		run(100);
		assertEquals("market://details?id=com.elvelor.defind", shadowOf(home).getNextStartedActivity().getDataString());
		// The -1 default separates a missing key from the stored value 0.
		assertEquals(0, home.getPreferences(Context.MODE_PRIVATE).getLong("lastUpdateTime", -1));
	}
}

/*
 * Base class for the screen tests. It starts one stub server per test class and shares helpers
 * that set the device's location, prepare the database and drive Robolectric's paused main looper.
 * Most waits pair idleFor on the main looper with short real sleeps, because some work runs on
 * threads the looper cannot advance. Started intents come from an activity's shadow queue in
 * order, so each call to next consumes one.
 */
package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.entity.MapState;
import com.elvelor.stub.StubServer;
import com.elvelor.util.DatabaseHelper;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Executor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What the tests share: each test class's stand-in server (started before its tests, stopped after), set-up and waits. */
public abstract class Screens {
	/**
	 * Shared by every test of a class; set before the first test and stopped after the last.
	 */
	protected static StubServer stub;

	@BeforeClass
	public static void startServer() throws IOException {
		stub = StubServer.startForApp();
	}

	@AfterClass
	public static void stopServer() {
		stub.stop();
	}

	/** Gives the device a last known fix (null: none). */
	public static void fix(Double lat, Double lng) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Both GPS and network are enabled with the same fix, so whichever provider the app asks
		// gives that point. With lat null, both stay enabled but have no last location; lng is
		// unboxed, so a null lng with a non-null lat throws.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			Location location = null;
			if (lat != null) {
				location = new Location(provider);
				location.setLatitude(lat);
				location.setLongitude(lng);
				location.setTime(System.currentTimeMillis());
			}
			shadowOf(lm).setProviderEnabled(provider, true);
			shadowOf(lm).setLastKnownLocation(provider, location);
		}
	}

	/** The place as Home stores it in MapState. */
	public static void at(double lat, double lng) {
		MapState.getInstance().setPlaceLatitude(lat);
		MapState.getInstance().setPlaceLongitude(lng);
	}

	/** Home's tables; background tasks run as they start, their results wait for the main looper. */
	public static void runTasksInPlace() {
		// Each AsyncTask does its background part on the calling thread, while its result step
		// still waits on the paused main looper until it is idled.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable task) {
				task.run();
			}
		});
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.createTables();
		db.closeDatabase();
	}

	/** Runs what the main looper has due now. */
	public static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Runs the main looper 50 ms on, then gives the background work 20 ms. */
	public static void step() throws InterruptedException {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		// The real sleep gives threads outside the looper time to progress.
		Thread.sleep(20);
	}

	/** Runs the main looper and the background work for the given time. */
	public static void run(long ms) throws InterruptedException {
		// Bounded by wall time rather than a count. Each step costs at least its 20 ms sleep, so
		// run(2000) makes roughly 2 s worth of steps.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			step();
		}
	}

	/** Runs the main looper one second on, in 50 ms steps. */
	public static void settle() {
		// Twenty steps of 50 ms give one second of looper time, with no real sleep for background
		// threads.
		for (int i = 0; i < 20; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** Searches from the screen's search bar and returns the screen it opens. */
	public static Intent search(Activity from, String query) throws InterruptedException {
		EditText search = (EditText) from.findViewById(R.id.edtSearch);
		search.setText(query);
		// Fires the search action as the keyboard would.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Peeks without consuming, up to 100 runs of 50 ms, then takes the intent; the result is
		// null if nothing was started.
		for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
			run(50);
		}
		return shadowOf(from).getNextStartedActivity();
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The screen the activity started, which must be the given one. */
	public static Intent next(Activity activity, Class<?> screen) {
		Intent intent = next(activity);
		// The intent is consumed even when the class name does not match and the test fails.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Runs what setup posted, so the screen is drawn on return.
		idle();
		return activity;
	}

	/** Starts the screen the activity started, which must be the given one. */
	public static <T extends Activity> T started(Activity from, Class<T> screen) {
		return start(screen, next(from, screen));
	}

	/** The list of the pager's page once it shows count rows (10 s at most). */
	public static ListView rows(FragmentActivity activity, int page, int count) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			// Fragments of a FragmentPagerAdapter are tagged android:switcher:<pager
			// id>:<position>, so page is the pager position.
			Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
			// Once the page's list exists, each try runs the list overload once: 20 ms of looper
			// time and a 5 ms sleep.
			if (f != null && f.getView() != null && rows((ListView) f.getView().findViewById(R.id.lvItems), count, 1) != null) {
				return (ListView) f.getView().findViewById(R.id.lvItems);
			}
		}
		throw new AssertionError("page " + page + " shows fewer than " + count + " rows");
	}

	public static ListView rows(ListView list, int count, int tries) throws InterruptedException {
		for (int i = 0; i < tries; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			// Counts child views laid out, not adapter items.
			if (list.getChildCount() >= count) {
				return list;
			}
			Thread.sleep(5);
		}
		return null;
	}

	public static String text(ListView list, int row, int id) {
		// row is a child index, which equals the position only while the list is not scrolled.
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	public static void click(ListView list, int row) {
		View v = list.getChildAt(row);
		// Passes the row's view, its position and its item id, as a tap would.
		list.performItemClick(v, row, list.getItemIdAtPosition(row));
	}
}

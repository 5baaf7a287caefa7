/*
 * Runs the launch flow as one JUnit test inside Robolectric, and main turns its outcome into an
 * exit code. launch enables both location providers with the same fix and starts the launcher
 * activity. It then loops: it drains due tasks and started services, follows a newly started
 * screen when the current one is finishing, and re-reads the visible texts. The loop ends once the
 * texts are unchanged and no progress bar has shown for over three seconds, or when settle.ms runs
 * out.
 */
package com.elvelor.defind;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README): starts the stand-in server, gives the device a location fix
 * (-Dlocation=lat,lng, default central Singapore), launches the manifest's launcher activity and
 * follows it to the screen it opens, running the main looper and the background tasks until the
 * screen settles; then prints the screen's visible texts and writes a PNG (-Dscreenshot=...).
 * Not a unit test (no *Test name): run it with {@code mvn -B -q test-compile exec:java}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	public static void main(String[] args) {
		// JUnitCore applies the class's RobolectricTestRunner, so launch runs in the Android
		// environment. Traces go to stderr, and the exit code is 0 only when every test passed.
		Result result = JUnitCore.runClasses(LaunchApp.class);
		for (Failure f : result.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void launch() throws Exception {
		com.elvelor.stub.StubServer.startForApp();
		Context context = RuntimeEnvironment.getApplication();
		// The property is split on the comma. A value without a comma throws
		// ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException, both
		// before the app starts.
		String[] fix = System.getProperty("location", "1.3000,103.8500").split(",");
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Both providers are enabled and given the same fix, so the app sees that location
		// whichever provider it asks.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
			Location location = new Location(provider);
			location.setLatitude(Double.parseDouble(fix[0].trim()));
			location.setLongitude(Double.parseDouble(fix[1].trim()));
			location.setTime(System.currentTimeMillis());
			shadowOf(lm).setProviderEnabled(provider, true);
			shadowOf(lm).setLastKnownLocation(provider, location);
		}

		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage returns null when the manifest has no launcher entry, so the
		// run stops here with a clear message.
		if (intent == null) {
			throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
		}
		Activity activity = start(intent);
		// last holds the previous text dump. stableSince is reset whenever that dump changes or a
		// progress bar shows.
		String last = "";
		long stableSince = System.currentTimeMillis();
		// settle.ms caps the whole loop, 60000 ms by default. If the screen never settles, the
		// last dump taken is what gets printed.
		long end = stableSince + Long.getLong("settle.ms", 60000L);
		while (System.currentTimeMillis() < end) {
			// The tasks due now, then the services they started, before the clock moves on.
			shadowOf(Looper.getMainLooper()).idle();
			runServices();
			// idleFor then moves the looper clock 100 ms ahead so delayed posts run, and any
			// services they start are run too.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			runServices();
			// The real sleep gives background threads time to post their results to the looper.
			Thread.sleep(50);
			Intent next = shadowOf(activity).getNextStartedActivity();
			// getNextStartedActivity consumes the intent either way. Only a finishing activity is
			// replaced, so a screen that opens another without finishing stays the one followed.
			if (next != null && activity.isFinishing()) {
				activity = start(next);
			}
			StringBuilder now = new StringBuilder();
			boolean busy = texts(activity.getWindow().getDecorView(), "  ", now);
			// If a progress bar shows on every pass, the timer keeps resetting and only settle.ms
			// ends the loop. Identical text with no bar for more than 3000 ms breaks out.
			if (busy || !now.toString().equals(last)) {
				last = now.toString();
				stableSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - stableSince > 3000) {
				break;
			}
		}

		View root = activity.getWindow().getDecorView();
		System.out.println("Application: " + context.getClass().getName());
		System.out.println("Launched:    " + intent.getComponent().getClassName() + " -> " + activity.getClass().getName());
		System.out.print(last);
		// The decor view's laid-out size sets the bitmap. A zero width or height makes
		// createBitmap throw IllegalArgumentException.
		int w = root.getWidth(), h = root.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File out = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
		// mkdirs creates any missing folders. The quality value 100 has no effect because PNG is
		// lossless.
		out.getParentFile().mkdirs();
		try (OutputStream os = new FileOutputStream(out)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
		}
		System.out.println("Screenshot:  " + out + " (" + w + "x" + h + ")");
	}

	/** The host's part: runs each service the app started (the push service stores its registration). */
	private static void runServices() throws Exception {
		Intent service;
		// Each started service is taken off the queue and run to completion on this thread.
		// Services started while one is handled are picked up by the same loop.
		while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Robolectric.buildIntentService(Class.forName(service.getComponent().getClassName()).asSubclass(IntentService.class),
					service).create().handleIntent();
		}
	}

	private static Activity start(Intent intent) throws Exception {
		// The class is loaded by the name in the intent's component. A class that is not an
		// Activity makes asSubclass throw ClassCastException.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Appends the visible texts; returns true while a progress indicator is showing. */
	private static boolean texts(View v, String indent, StringBuilder out) {
		// A hidden or gone view skips its whole subtree, including any progress bar inside it.
		if (v.getVisibility() != View.VISIBLE) {
			return false;
		}
		// isShown also checks the ancestors, so a bar counts only when it is actually on screen.
		boolean busy = v instanceof ProgressBar && v.isShown();
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.length() > 0) {
				// Views without an id print only their class name; the rest add #entry-name, e.g.
				// "TextView #tvName: text".
				String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
				out.append(indent).append(v.getClass().getSimpleName()).append(id).append(": ").append(t).append('\n');
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				// Every descendant is printed at the same indent. busy becomes true if any
				// descendant is a shown progress bar.
				busy |= texts(g.getChildAt(i), indent, out);
			}
		}
		return busy;
	}
}

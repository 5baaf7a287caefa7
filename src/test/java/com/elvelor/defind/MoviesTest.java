package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.concurrent.Executor;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.elvelor.defind.fragments.Movies;
import com.elvelor.stub.StubServer;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

/** The movie screens (M1 to M8) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

	static StubServer stub;

	@BeforeClass
	public static void startServer() throws Exception {
		stub = StubServer.startForApp();
	}

	@AfterClass
	public static void stopServer() {
		stub.stop();
	}

	@Before
	public void runTasksInPlace() {
		// AsyncTasks run as they are started; their results are posted to the main looper.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable r) {
				r.run();
			}
		});
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		db.createTables();
		db.closeDatabase();
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The movie list of the host's current tab (under Robolectric a tab keeps its intent). */
	static Movies tab(FActivityMovies host) {
		Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		ActivityController<Movies> controller = Robolectric.buildActivity(Movies.class, intent);
		shadowOf(controller.get()).setParent(host);
		controller.setup();
		idle();
		return controller.get();
	}

	@Test
	public void browsesNowShowingAndComingSoon() {
		FActivityMovies host = Robolectric.buildActivity(FActivityMovies.class).setup().get();
		Movies showing = tab(host);
		AdapterView<?> flow = (AdapterView<?>) showing.findViewById(R.id.coverFlow);
		// five movies now showing behind the quiz tile
		assertEquals(6, flow.getAdapter().getCount());
		host.findViewById(R.id.tgBtn).performClick();
		AdapterView<?> grid = (AdapterView<?>) showing.findViewById(R.id.movieGrid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, flow.getVisibility());
		grid.performItemClick(null, 5, 5);
		Intent details = next(showing);
		assertEquals("m105", details.getStringExtra("movieId"));
		assertFalse(details.getBooleanExtra("isComingSoon", true));
		grid.performItemClick(null, 0, 0);
		assertEquals(JinniFBLogin.class.getName(), next(showing).getComponent().getClassName());

		host.findViewById(R.id.second).performClick();
		Movies soon = tab(host);
		flow = (AdapterView<?>) soon.findViewById(R.id.coverFlow);
		assertEquals(3, flow.getAdapter().getCount());
		flow.performItemClick(null, 0, 0);
		assertEquals("m201", next(soon).getStringExtra("movieId"));
	}
}

/*
 * Checks the slide-out menu on the settings screen. One click on the slide button must open the
 * menu. Each menu row, clicked in turn, must then start its own screen, which is read from the
 * next start intent Robolectric recorded.
 */
package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideMenuTest {

	/**
	 * Runs once before any test in the class, so the property is set before the first activity is
	 * built.
	 */
	@BeforeClass
	public static void keepReportsLocal() {
		// Nothing listens there: the usage report each screen sends fails at once.
		System.setProperty("api.server", "http://127.0.0.1:9");
	}

	@Test
	public void eachMenuRowOpensItsScreen() {
		ActivitySettings settings = Robolectric.buildActivity(ActivitySettings.class).setup().get();
		settings.findViewById(R.id.BtnSlide).performClick();
		// Runs the work the click queued on the main looper before menuOpen is read.
		shadowOf(getMainLooper()).idle();
		assertTrue(settings.menuOpen);

		int[] rows = { R.id.rlILoveDeals, R.id.rlAmenities, R.id.rlEvents, R.id.rlFoodAroundMe, R.id.rlMovies,
				R.id.rlTaxiBooking, R.id.rlSettings, R.id.rlHome, R.id.rlBookmark };
		Class<?>[] screens = { FActivityDeals.class, FActivityAmenities.class, FActivityEvents.class,
				ActivityFoodAroundMe.class, FActivityMovies.class, ActivityTaxiTab.class, ActivitySettings.class,
				ActivityHome.class, ActivityBookmark.class };
		// rows and screens are paired by index, so both arrays must change together. Each
		// getNextStartedActivity call consumes one recorded start, so every check matches the
		// click just made.
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}

		settings.findViewById(R.id.BtnMovieBattle).performClick();
		// The class is compared by its name as a string, not by a class literal.
		assertEquals("com.elvelor.defind.JinniFBLogin", shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}

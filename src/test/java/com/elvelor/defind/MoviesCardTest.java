/*
 * Checks the movies card on the home pager. With a location fix near a cinema, the card shows that
 * cinema, a match rating and the next sessions of its movie, and swiping steps through the movies.
 * The card is found by climbing from the cinema-name view up to the pager's direct child. Expected
 * sessions are rebuilt from ActivityHelper's show times, so the check holds at any hour. The
 * second test swipes to the more-movies panel and back to the quiz card across a restart of Home.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.MovieApi;
import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;

/** The home movies card: the nearest cinema's next sessions, the match, more info. */
@RunWith(RobolectricTestRunner.class)
public class MoviesCardTest extends Screens {

	/**
	 * Sets both providers' last known fix to one point, read by Home when it locates.
	 */
	static void nearTampinesMall() {
		// by GV Tampines Mall
		fix(1.3525, 103.9446);
	}

	@Test
	public void showsTheNearestCinemasNextSessions() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		nearTampinesMall();
		// The quiz is marked done and five movies are liked for u9, both before Home is built.
		AppHelper.setJinniCompleted(app, true);
		AppHelper.setFbId(app, "u9");
		for (String movie : new String[] { "m101", "m102", "m103", "m104", "m105" }) {
			new MovieApi().rateMovie("u9", movie, 1);
		}
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
		View card = null;
		// Polls up to 300 times with run(50) until the pager holds a cinema-name view with text; a
		// missing view or empty text keeps the loop going.
		for (int i = 0; i < 300 && (card == null || card.findViewById(R.id.tvCinema) == null || text(card, R.id.tvCinema).length() == 0); i++) {
			run(50);
			card = home.viewPager;
		}
		// the movies card is the pager's page that holds the cinema name; the food card has its own page number
		while (card.getParent() != home.viewPager) {
			// The first pass jumps from the pager down to the cinema view. Each later pass climbs
			// one parent, stopping at the view whose parent is the pager: the card's page.
			card = card == home.viewPager ? card.findViewById(R.id.tvCinema) : (View) card.getParent();
		}
		assertEquals("GV Tampines Mall", text(card, R.id.tvCinema));
		assertEquals("1 of 5", text(card, R.id.tvPageNo));
		assertEquals("High\nMatch", text(card, R.id.tvValue));
		// The thermometer is compared by the resource id its drawable was created from.
		assertEquals(R.drawable.therm_high, shadowOf(((ImageView) card.findViewById(R.id.imgTherm)).getDrawable()).getCreatedFromResId());

		checkSessions(home, card, "GVTM");

		// Locate by Jurong Point: its sessions, each once, from one request
		fix(1.3398, 103.7064);
		// Refresh reads the new fix. The cinema text is polled until it changes, then 2 s more let
		// any extra request arrive before the count is checked.
		home.findViewById(R.id.btnRefresh).performClick();
		for (int i = 0; i < 300 && !text(card, R.id.tvCinema).equals("GV Jurong Point"); i++) {
			run(50);
		}
		run(2000);
		// Exactly one showtimes request for the new cinema.
		assertEquals(1, stub.requests("/api/showtimes?cinema=GVJP").size());
		checkSessions(home, card, "GVJP");

		// Locate twice by Tampines Mall: the movies' sessions, each once
		nearTampinesMall();
		// Two refreshes in a row must still leave each session shown once.
		home.findViewById(R.id.btnRefresh).performClick();
		home.findViewById(R.id.btnRefresh).performClick();
		for (int i = 0; i < 300 && !text(home.viewPager, R.id.tvCinema).equals("GV Tampines Mall"); i++) {
			run(50);
		}
		run(2000);
		// The pages may have been rebuilt, so the card is found again from the pager.
		card = home.viewPager.findViewById(R.id.tvCinema);
		while (card.getParent() != home.viewPager) {
			card = (View) card.getParent();
		}
		View holder = card.findViewById(R.id.llHolder);
		// Three rounds of checking the sessions, then swiping left from x 250 to x 50 at one
		// height; 800 ms lets the next movie draw.
		for (int i = 0; i < 3; i++) {
			checkSessions(home, card, "GVTM");
			holder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 100, 0));
			holder.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 150, 100, 0));
			holder.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 100, 0));
			run(800);
		}
	}

	/** The sessions shown are those of the card's movie at the cinema starting more than 45 minutes from now. */
	static void checkSessions(ActivityHome home, View card, String cinema) {
		// The more-info intent carries the card's movie id, which filters the cinema's sessions.
		card.findViewById(R.id.btnMoreInfo).performClick();
		Intent details = shadowOf(home).getNextStartedActivity();
		assertEquals(text(card, R.id.tvMovieTitle), details.getStringExtra("movieTitle"));
		Calendar soon = Calendar.getInstance(TimeZone.getTimeZone("Asia/Singapore"));
		// Only sessions starting after now plus 45 minutes count. At 18:00, an 18:45 session is
		// left out and an 18:46 one kept, because after() is strict.
		soon.add(Calendar.MINUTE, 45);
		SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm");
		// cinema times are Singapore's, whatever the device's zone
		hhmm.setTimeZone(soon.getTimeZone());
		// Empty when no session qualifies, and the card must then show empty text.
		String expected = "";
		for (MovieShowTime session : new ActivityHelper(home).getShowTimesByCinema(cinema)) {
			if (session.getMovieId().equals(details.getStringExtra("movieId")) && session.getSessionDate().after(soon.getTime())) {
				// Each kept time is written as HH:mm followed by a bar and a space, in
				// ActivityHelper's order.
				expected += hhmm.format(session.getSessionDate()) + "| ";
			}
		}
		assertEquals(expected, text(card, R.id.tvShowTimes));
	}

	@Test
	public void theQuizCardComesBackAloneAfterTheMoreMoviesPanel() throws Exception {
		nearTampinesMall();
		ActivityController<ActivityHome> controller = Robolectric.buildActivity(ActivityHome.class).setup();
		ActivityHome home = controller.get();
		// Waits until the pager holds at least two pages.
		for (int i = 0; i < 300 && (home.viewPager == null || home.viewPager.getChildCount() < 2); i++) {
			run(50);
		}
		home.findViewById(R.id.movies).performClick();
		// The quiz card sits on page 1 and turns visible after the movies button.
		View quiz = home.viewPager.getChildAt(1).findViewById(R.id.jinniCard);
		for (int i = 0; i < 300 && quiz.getVisibility() != View.VISIBLE; i++) {
			run(50);
		}
		// The quiz view's grandparent is the whole card, which takes the swipes once the quiz
		// hides.
		View card = (View) quiz.getParent().getParent();
		// five movies, the more-movies panel, then the quiz card again
		for (int i = 0; i < 7; i++) {
			// Swipes on the quiz while it shows, otherwise on the card.
			View target = quiz.getVisibility() == View.VISIBLE ? quiz : card;
			target.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 100, 0));
			target.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 150, 100, 0));
			target.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 100, 0));
			run(800);
			// The sixth swipe (i == 5) reaches the panel. Its button must start FActivityMovies,
			// and the pause-stop-restart-start-resume cycle brings Home back.
			if (i == 5) {
				// View More Movies, then back to Home, which redraws the panel
				card.findViewById(R.id.btnError).performClick();
				next(home, FActivityMovies.class);
				controller.pause().stop().restart().start().resume();
			}
			// The panel shows only after the sixth swipe; on the seventh it is gone again.
			assertEquals(i == 5, card.findViewById(R.id.llError).isShown());
			if (i == 5) {
				// the panel shows neither the no-cinema text nor a page number
				assertFalse(card.findViewById(R.id.tvError).isShown() || card.findViewById(R.id.tvPageNo).isShown());
			}
		}
		assertEquals(View.VISIBLE, quiz.getVisibility());
	}
}

/*
 * Exercises the movie screens: the tabbed now-showing and coming-soon lists, a movie's details
 * with reviews, trailer, share and bookmark, and the show-time screen by day and cinema. Each test
 * starts a screen with start, takes its started intent with next, and builds the following screen
 * from that intent, so screens are checked one at a time rather than as a live stack. checkDay
 * rebuilds the expected cinema sections from ActivityHelper and checks the server's request log
 * for the day's date.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import com.elvelor.api.ActivityHelper;
import com.elvelor.defind.fragments.Movies;
import com.elvelor.entity.Review;
import com.elvelor.entity.MovieShowTime;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

/** The movie screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest extends Screens {

	@Before
	public void setUp() {
		// Async tasks run in place, and the tables exist before any screen.
		runTasksInPlace();
	}

	/** The movie list of the host's current tab (under Robolectric a tab keeps its intent). */
	static Movies tab(FActivityMovies host) {
		// The tab's activity is not started here, so its content intent is read from the current
		// tab spec and a Movies activity is built from it by hand.
		Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		ActivityController<Movies> controller = Robolectric.buildActivity(Movies.class, intent);
		// The parent is set before setup, so the tab activity has its host while it is created.
		shadowOf(controller.get()).setParent(host);
		controller.setup();
		// Runs what setup posted, so the adapters are filled on return.
		idle();
		return controller.get();
	}

	@Test
	public void browsesNowShowingAndComingSoon() {
		FActivityMovies host = Robolectric.buildActivity(FActivityMovies.class).setup().get();
		host.findViewById(R.id.guide).performClick();
		assertEquals(View.GONE, host.findViewById(R.id.guide).getVisibility());
		// Dismissing the guide leaves the movie flag off.
		assertFalse(AppHelper.isMovieEnabled(host));
		Movies showing = tab(host);
		AdapterView<?> flow = (AdapterView<?>) showing.findViewById(R.id.coverFlow);
		// five movies now showing behind the quiz tile
		assertEquals(6, flow.getAdapter().getCount());
		// The toggle swaps the cover flow for the grid by visibility; both views stay in the
		// layout.
		host.findViewById(R.id.tgBtn).performClick();
		AdapterView<?> grid = (AdapterView<?>) showing.findViewById(R.id.movieGrid);
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(View.GONE, flow.getVisibility());
		// Position 5 is the last movie, m105; position 0 is the quiz tile, which leads to sign-in.
		grid.performItemClick(null, 5, 5);
		Intent details = next(showing);
		assertEquals("m105", details.getStringExtra("movieId"));
		// The default is true, so a false result means the extra was set to false.
		assertFalse(details.getBooleanExtra("isComingSoon", true));
		grid.performItemClick(null, 0, 0);
		assertEquals(JinniFBLogin.class.getName(), next(showing).getComponent().getClassName());

		host.findViewById(R.id.second).performClick();
		// The second tab is coming soon, with three entries and m201 first.
		Movies soon = tab(host);
		flow = (AdapterView<?>) soon.findViewById(R.id.coverFlow);
		assertEquals(3, flow.getAdapter().getCount());
		flow.performItemClick(null, 0, 0);
		assertEquals("m201", next(soon).getStringExtra("movieId"));
	}

	static ActivityMovieDetails details(String id, boolean comingSoon) {
		// Builds details from a movie id and a coming-soon flag; with the flag set, the tickets
		// button is GONE.
		return start(ActivityMovieDetails.class, new Intent().putExtra("movieId", id).putExtra("isComingSoon", comingSoon));
	}

	@Test
	public void showsDetailsWithMoreInfo() {
		ActivityMovieDetails details = details("m104", false);
		assertEquals("Night Shift", text(details, R.id.tvMovieTitle));
		assertEquals(4.5f, ((RatingBar) details.findViewById(R.id.rtBar)).getRating(), 0.01);
		assertEquals("121 mins", text(details, R.id.tvRunning));
		// The more-info table starts GONE and shows once its row is tapped.
		assertEquals(View.GONE, details.findViewById(R.id.tbMoreInfo).getVisibility());
		details.findViewById(R.id.llMoreInfo).performClick();
		assertEquals(View.VISIBLE, details.findViewById(R.id.tbMoreInfo).getVisibility());
	}

	@Test
	public void playsTheTrailerWhereThePhoneCan() {
		ActivityMovieDetails details = details("m101", false);
		details.findViewById(R.id.imgPoster).performClick();
		Intent video = next(details);
		assertTrue(video.getStringExtra("url").endsWith("/api/video/t101.mp4"));
		// The first /home/info request logged carries the running build's release string.
		assertTrue(stub.requests("/home/info").get(0).contains("phonedata.osversion=" + Build.VERSION.RELEASE));
		// With the release set to 2.3, the play icon is hidden and a poster tap shows an alert
		// naming that version.
		ShadowBuild.setVersionRelease("2.3");
		details = details("m101", false);
		assertEquals(View.GONE, details.findViewById(R.id.imgPlay).getVisibility());
		details.findViewById(R.id.imgPoster).performClick();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("runs 2.3"));
	}

	@Test
	public void readsTheReviews() {
		ActivityMovieDetails details = details("m101", false);
		assertEquals("REVIEWS (3)", text(details, R.id.tvReview));
		details.findViewById(R.id.tvReview).performClick();
		ActivityMovieReview reviews = start(ActivityMovieReview.class, next(details));
		ListView list = (ListView) reviews.findViewById(R.id.lvReviews);
		assertEquals(3, list.getAdapter().getCount());
		// Rows are built through the adapter directly, so no layout pass is needed.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Edge of the seat", ((TextView) row.findViewById(R.id.tvReviewTitle)).getText().toString());
		assertEquals("2024-01-10 12:00", ((TextView) row.findViewById(R.id.tvReviewDate)).getText().toString());
		// a review with a blank rating shows without stars
		((Review) reviews.reviewItems.get(1)).setRating("");
		// The first row is reused as convertView for position 1, so the blank rating must reset
		// the stars to 0 instead of keeping the old value.
		row = list.getAdapter().getView(1, row, list);
		assertEquals(0f, ((RatingBar) row.findViewById(R.id.rtBar)).getRating(), 0.01);
	}

	@Test
	public void sharesTheMovie() {
		ActivityMovieDetails details = details("m102", false);
		// Share opens ShareDialog with a body starting with the fixed phrase and the title, and a
		// URL ending with the movie id.
		details.findViewById(R.id.btnShare).performClick();
		Intent share = next(details);
		assertEquals(ShareDialog.class.getName(), share.getComponent().getClassName());
		assertTrue(share.getStringExtra("body").startsWith("Check this out Garden of Lanterns"));
		assertTrue(share.getStringExtra("url").endsWith("/api/movie?id=m102"));
	}

	@Test
	public void bookmarksAComingSoonMovieAndRemovesIt() {
		ActivityMovieDetails details = details("m201", true);
		assertEquals(View.GONE, details.findViewById(R.id.btnGetTickets).getVisibility());
		// The first tap offers a choice, and item 0 saves the movie. The second tap removes it
		// with no item chosen.
		details.findViewById(R.id.btnBookmark).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(new DatabaseHelper(details).isMovieSaved("m201"));
		details.findViewById(R.id.btnBookmark).performClick();
		assertFalse(new DatabaseHelper(details).isMovieSaved("m201"));
	}

	/**
	 * Each header's first child is a TextView with the cinema name, which keys the show-time map;
	 * its second child places the call.
	 */
	static final int[] HEADERS = { R.id.rlLido, R.id.rlNex, R.id.rlBalestier, R.id.rlCentury, R.id.rlCCK, R.id.rlBugis,
			R.id.rlBishan, R.id.rlCinemaEuropa, R.id.rlMaxVivo, R.id.rlGoldGrand, R.id.rlGoldVivo,
			R.id.rlGrandGreatWallCity, R.id.rlJurongPoint, R.id.rlMarinaSquare, R.id.rlPlazaSingapura,
			R.id.rlTampineseMall, R.id.rlTiongBahru, R.id.rlVivoCity, R.id.rlYishun, R.id.rlAMK, R.id.rlCAUSEWAY,
			R.id.rlDOWNTOWN_EAST, R.id.rlORCHARD, R.id.rlPICTURE_HOUSE, R.id.rlTHE_GRAND_CATHAY, R.id.rlCINEPLEX,
			R.id.rlFilmgarde_Bugis, R.id.rlFilmgarde_Kallang };

	/** Each cinema section with sessions shows, the others are hidden; the screen asks the day's sessions. */
	static void checkDay(ActivityMovieShowTime screen, int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_YEAR, days);
		// Today plus days, formatted as yyyyMMdd in the device's zone.
		String date = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
		// The expected sessions for m101 on that date; a header name absent from the map makes get
		// return null and the check throw.
		HashMap<String, ArrayList<MovieShowTime>> map = new ActivityHelper(screen).getShowTimes("m101", date);
		int shown = 0;
		for (int id : HEADERS) {
			ViewGroup header = (ViewGroup) screen.findViewById(id);
			String cinema = ((TextView) header.getChildAt(0)).getText().toString();
			// The cinema name is the assertion message, so a failure names the section.
			assertEquals(cinema, map.get(cinema).isEmpty() ? View.GONE : View.VISIBLE, header.getVisibility());
			shown += map.get(cinema).isEmpty() ? 0 : 1;
		}
		// At least one section must show.
		assertTrue(shown > 0);
		List<String> asked = stub.requests("/api/showtimes");
		// The date is checked on the second-to-last showtimes request, not the last.
		assertTrue(asked.get(asked.size() - 2).contains("date=" + date));
	}

	/**
	 * The first visible header in HEADERS order, or null when none shows.
	 */
	static ViewGroup firstShown(ActivityMovieShowTime screen) {
		for (int id : HEADERS) {
			if (screen.findViewById(id).getVisibility() == View.VISIBLE) {
				return (ViewGroup) screen.findViewById(id);
			}
		}
		return null;
	}

	@Test
	public void showsTimesByDayAndCallsACinema() {
		Intent intent = new Intent().putExtra("movieID", "m101").putExtra("movieTitle", "The Harbour Heist");
		ActivityMovieShowTime screen = start(ActivityMovieShowTime.class, intent);
		checkDay(screen, 0);
		// The next day is requested and idle lets it draw; the chosen day turns white and today
		// grey.
		screen.findViewById(R.id.tvNextDay).performClick();
		idle();
		checkDay(screen, 1);
		assertEquals(screen.getResources().getColor(R.color.white), ((TextView) screen.findViewById(R.id.tvNextDay)).getCurrentTextColor());
		assertEquals(screen.getResources().getColor(R.color.grey), ((TextView) screen.findViewById(R.id.tvToday)).getCurrentTextColor());
		screen.findViewById(R.id.tvSecondDay).performClick();
		idle();
		checkDay(screen, 2);
		ViewGroup header = firstShown(screen);
		// The header's second child dials the phone of that cinema's first session.
		header.getChildAt(1).performClick();
		Intent call = next(screen);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + screen.showTimesByCinema.get(((TextView) header.getChildAt(0)).getText().toString()).get(0).getPhone(),
				call.getData().toString());
	}

	@Test
	public void booksASession() {
		Intent intent = new Intent().putExtra("movieID", "m102").putExtra("movieTitle", "Garden of Lanterns");
		ActivityMovieShowTime screen = start(ActivityMovieShowTime.class, intent);
		ViewGroup header = firstShown(screen);
		ViewGroup base = (ViewGroup) header.getParent();
		// The session grid is the view right after the header in their shared parent.
		GridView grid = (GridView) base.getChildAt(base.indexOfChild(header) + 1);
		// Cell 1 is the second session time, built through the adapter.
		TextView cell = (TextView) grid.getAdapter().getView(1, null, grid);
		assertEquals("14:20", cell.getText().toString());
		grid.performItemClick(cell, 1, 1);
		String url = next(screen).getStringExtra("URL");
		// Spaces in the cinema name appear as + in the booking URL.
		assertTrue(url, url.contains("/api/book?cinema=" + ((TextView) header.getChildAt(0)).getText().toString().replace(' ', '+') + "&movie=m102&date="));
		assertTrue(url.endsWith("&time=14:20"));
	}
}

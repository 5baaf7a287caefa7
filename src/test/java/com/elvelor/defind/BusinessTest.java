/*
 * Drives the business, map, search result and bookmark screens under Robolectric against the stub
 * server, starting every test from the location set by FoodTest.atCityHall. Each test opens a
 * screen with extras, lets pending work finish, then checks the shown text, the next started
 * activity or database rows. Two tests swap the AsyncTask executor to hold loads back, which lets
 * them act while a page is still loading.
 */
package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static com.elvelor.defind.FoodTest.tap;
import static com.elvelor.defind.FoodTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.elvelor.entity.Address2;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.DatabaseHelper;
import com.elvelor.util.Util;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Business pages, reviews, maps, search results and bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest extends Screens {

	/**
	 * Runs before each test so every screen starts from the same known location.
	 */
	@Before
	public void setUp() {
		FoodTest.atCityHall();
	}

	/**
	 * The extras intent is retargeted at the screen, and settle runs after setup so loaded data is
	 * on screen before the test reads it.
	 */
	static <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
		T a = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
		settle();
		return a;
	}

	/** A tap on the map where the point is. */
	static void tapMap(MapView map, GeoPoint at) {
		// Converts the geographic point to screen pixels in the map's current projection.
		Point p = map.getProjection().toPixels(at, null);
		long t = SystemClock.uptimeMillis();
		// Down and up 50 ms apart make a tap, not a long press. The tap lands 4 px above the point
		// because pins are drawn with the marker's bottom centre on the point, so the marker lies
		// above it.
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
		settle();
	}

	@Test
	public void businessPageWithReserveWebsiteReviewsAndDirections() {
		ActivityBusinessDetails d = open(ActivityBusinessDetails.class, new Intent().putExtra("ID", "b201")
				.putExtra("name", "Sakura Sushi Bar").putExtra("FROMACTIVITY", "Food Around Me"));
		assertEquals("Japanese, Sushi", d.cuisineText.getText().toString());
		assertEquals("Orchard", d.nearestMrtText.getText().toString());
		assertEquals("Reviews (2)", d.reviewCountText.getText().toString());
		assertEquals(View.INVISIBLE, d.loadingLayout.getVisibility());
		d.checkInButton.performClick();
		assertEquals("Sakura Sushi Bar", next(d, ShareDialog.class).getStringExtra("title"));
		d.reserveButton.performClick();
		// The reserve page URL is expected to end with the business id from the ID extra.
		assertTrue(next(d, ActivityWebView.class).getStringExtra("URL").endsWith("/api/page/book-b201"));
		d.websiteText.performClick();
		assertTrue(next(d, ActivityWebView.class).getStringExtra("URL").endsWith("/api/page/site"));
		// GeoPoint takes microdegrees: 1304000 is latitude 1.304, the value the directions screen
		// is expected to receive.
		tapMap(d.mapView, new GeoPoint(1304000, 103831800));
		assertEquals(1.304, next(d, ActivityMapDirection.class).getDoubleExtra("latitude", 0), 1e-9);
		d.reviewsLayout.performClick();
		ActivityBusinessReview r = open(ActivityBusinessReview.class, next(d, ActivityBusinessReview.class));
		assertEquals(Arrays.asList("Fresh sushi", "Busy at lunch"), texts(r.reviewList, R.id.tvReviewTitle));
		assertEquals("Diner 6", text(r.reviewList.getChildAt(0), R.id.tvReviewer));
	}

	@Test
	public void eateryPageCallsSharesAndBookmarksByItsUrl() {
		// This screen is opened by page URL instead of an ID, and that URL is what gets shared and
		// bookmarked.
		String url = stub.url() + "/FoodSearch/eatery/tian-tian";
		ActivityBusinessDetails d = open(ActivityBusinessDetails.class, new Intent().putExtra("url", url)
				.putExtra("name", "Tian Tian Chicken Rice").putExtra("isHungryGoWhere", true));
		assertEquals("95% Recommended.", d.recommendText.getText().toString());
		assertEquals("320 Votes.", d.voteText.getText().toString());
		assertEquals("$5", d.pricePaxText.getText().toString());
		d.callButton.performClick();
		assertEquals("tel:6300 1001", shadowOf(d).getNextStartedActivity().getData().toString());
		d.checkInButton.performClick();
		assertTrue(next(d, ShareDialog.class).getStringExtra("body").contains(url));
		// The first toggle adds the bookmark under "Book Me A Restaurant"; the second removes it
		// again.
		d.bookmarkToggle.performClick();
		assertEquals("Tian Tian Chicken Rice",
				((BusinessDetails) new DatabaseHelper(d).getBookmarks("Book Me A Restaurant").get(0)).getSubtitle());
		d.bookmarkToggle.performClick();
		assertFalse(new DatabaseHelper(d).isBookmarked(url));
	}

	@Test
	public void eateryBookmarkRemovedWhileItsPageLoads() {
		String url = stub.url() + "/FoodSearch/eatery/tian-tian";
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertBookmark(url, "Tian Tian Chicken Rice",
				"Book Me A Restaurant", 4.5f, "1", "Kadayanallur Street", "", "", "", "6300 1001", "", url,
				103.8447, 1.2803, "", "", "", "", null, null, null, null, null, null, null, null, null, null,
				null, null, null);
		// An executor that drops every task keeps the page load from ever running, so the toggle
		// acts on the bookmark inserted above while the page is still loading.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable load) {
			}
		});
		ActivityBusinessDetails d = Robolectric.buildActivity(ActivityBusinessDetails.class, new Intent(RuntimeEnvironment.getApplication(),
				ActivityBusinessDetails.class).putExtra("url", url).putExtra("name", "Tian Tian Chicken Rice").putExtra("isHungryGoWhere", true)).setup().get();
		d.bookmarkToggle.performClick();
		assertFalse(new DatabaseHelper(d).isBookmarked(url));
	}

	@Test
	public void walkingRouteToThePlace() {
		ActivityMapDirection m = open(ActivityMapDirection.class,
				new Intent().putExtra("latitude", 1.2990).putExtra("longitude", 103.8510));
		// The origin 1.3,103.85 comes from the location set in setUp, and the comma is expected to
		// be encoded as %2C.
		assertTrue(stub.requests("/maps/api/directions/").get(0).contains("origin=1.3%2C103.85&destination=1.299%2C103.851"));
		assertTrue(m.mapView.getOverlays().get(0) instanceof RouteOverlay);
		// The map centres midway between both ends in microdegrees: (1300000 + 1299000) / 2 =
		// 1299500 and (103850000 + 103851000) / 2 = 103850500.
		assertEquals(1299500, m.mapView.getMapCenter().getLatitudeE6());
		assertEquals(103850500, m.mapView.getMapCenter().getLongitudeE6());
	}

	@Test
	public void placeMapBubbleAndMyLocation() {
		ActivityGoogleMap g = open(ActivityGoogleMap.class, new Intent().putExtra("latitude", 1.2990)
				.putExtra("longitude", 103.8510).putExtra("name", "Tian Tian").putExtra("streetName", "Kadayanallur St"));
		assertEquals("Tian Tian", text(g.bubbleView, R.id.map_bubbleTitle));
		assertEquals("Kadayanallur St", text(g.bubbleView, R.id.map_bubbleText));
		// The location button moves the bubble to the phone's position, which is shown as "Current
		// position".
		g.locationButton.performClick();
		assertEquals("Current position", text(g.bubbleView, R.id.map_bubbleText));
		g.backButton.performClick();
		assertTrue(g.isFinishing());
	}

	@Test
	public void pinsOfAListWithTheirBubbles() {
		ArrayList<BusinessDetails> list = new ArrayList<BusinessDetails>();
		for (String name : new String[] { "ATM City", "ATM North" }) {
			BusinessDetails b = new BusinessDetails();
			b.setSubtitle(name);
			// The first pin sits at 1.3005 and the second at 1.3205, far enough apart that the tap
			// below hits only the first.
			b.setLatitude(list.isEmpty() ? 1.3005 : 1.3205);
			b.setLongitude(103.8450);
			Address2 a = new Address2();
			// City and postal code are joined with a space in the bubble, giving "10 City Street".
			a.setCity("10");
			a.setPostalCode("City Street");
			b.setLocation(a);
			list.add(b);
		}
		ActivityPinsMap p = open(ActivityPinsMap.class, new Intent().putExtra("category", "ATM").putParcelableArrayListExtra("bizList", list));
		assertEquals("ATM", text(p.getWindow().getDecorView(), R.id.tvTitle));
		// 1300500 and 103845000 microdegrees are 1.3005 and 103.845, the first pin's point.
		tapMap(p.mapView, new GeoPoint(1300500, 103845000));
		assertEquals(View.VISIBLE, p.popupView.getVisibility());
		assertEquals("ATM City", text(p.popupView, R.id.map_bubbleTitle));
		assertEquals("10 City Street", text(p.popupView, R.id.map_bubbleText));
	}

	@Test
	public void keywordSearchResultsOpenTheBusiness() {
		((Util) RuntimeEnvironment.getApplication()).setSearchQuery("curry");
		// Opened only after the query is stored on the application, which is where the results
		// screen takes its keyword from.
		ActivitySearchResult s = open(ActivitySearchResult.class, new Intent());
		assertEquals(Arrays.asList("Little India Curry Leaf"), texts(s.resultsList, R.id.list_name));
		// Tapping the only row opens the business with its ID extra.
		tap(s.resultsList, 0);
		assertEquals("b203", next(s, ActivityBusinessDetails.class).getStringExtra("ID"));
	}

	@Test
	public void searchResultsLoadEachPageOnce() {
		((Util) RuntimeEnvironment.getApplication()).setSearchQuery("near");
		ActivitySearchResult s = open(ActivitySearchResult.class, new Intent());
		final ArrayList<Runnable> loads = new ArrayList<Runnable>();
		// From here on, page loads are only collected, so every load the scrolling triggers stays
		// pending until the loop below runs them.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			public void execute(Runnable load) {
				loads.add(load);
			}
		});
		// The user scrolls to the last row, back up and down again while the next page loads.
		for (int i = 0; i < 2; i++) {
			s.resultsList.setSelection(19);
			settle();
			s.resultsList.setSelection(0);
			settle();
		}
		for (Runnable load : loads) {
			load.run();
		}
		settle();
		// Row 19 is the last of a 20-row first page, so 31 rows means the next page's 11 rows were
		// appended once; a duplicate load would show more.
		assertEquals(31, s.resultsList.getCount());
	}

	@Test
	public void bookmarksListedOpenedAndDeleted() {
		DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
		// A saved movie fills the movie list alongside the restaurant bookmark below.
		db.insertMovie("m101", "The Harbour Heist", 4, "");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertBookmark("b202", "Katong Laksa House",
				"Book Me A Restaurant", 4f, "49", "East Coast Road", "Katong", "428768", "", "6200 0202", "", "",
				103.905, 1.305, "#01-01", "", "", "", null, null, null, null, null, null, null, null, null, null,
				null, null, null);
		ActivityBookmark b = open(ActivityBookmark.class, new Intent());
		assertEquals(Arrays.asList("Katong Laksa House"), texts(b.foodList, R.id.list_name));
		assertEquals(Arrays.asList("The Harbour Heist"), texts(b.movieList, R.id.list_name));
		tap(b.foodList, 0);
		assertEquals("b202", next(b, ActivityBusinessDetails.class).getStringExtra("ID"));
		for (ListView list : new ListView[] { b.foodList, b.movieList }) {
			View row = list.getChildAt(0);
			long t = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0));
			// Holding the touch for a second before lifting makes the list see a long press.
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
			list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, row.getTop() + 10, 0));
			settle();
			// The long press asks to delete, and opens no screen behind its dialog.
			assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
			assertEquals(null, next(b));
			ShadowAlertDialog.getLatestAlertDialog().dismiss();
		}
		for (ListView list : new ListView[] { b.foodList, b.movieList }) {
			// Here the long-click listener is called directly, and the dialog's positive button
			// confirms the delete.
			list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			settle();
			assertEquals(0, list.getCount());
		}
		// The deletes must reach the database, not just the lists.
		assertFalse(new DatabaseHelper(b).isBookmarked("b202"));
		assertFalse(new DatabaseHelper(b).isMovieSaved("m101"));
	}
}

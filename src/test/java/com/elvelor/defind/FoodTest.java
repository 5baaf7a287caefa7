/*
 * Tests the food screens against fixed data around one central fix. It covers the restaurant list
 * with its map pins, paging and keyword search, the details panel and its buttons, and the hawker
 * and cuisine lists that lead to stall details. It also checks the distance ordering of
 * BusinessDetails and the swipeable restaurant cards on the home screen. The package-visible
 * static helpers atCityHall, texts, tap and foodAroundMe are shared by the tests, and each action
 * is followed by settle before its results are read.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.DatabaseHelper;
import com.torleria.support.PinItemizedOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Food Around Me: restaurants, the details panel, hawker centres, cuisines. */
@RunWith(RobolectricTestRunner.class)
public class FoodTest extends Screens {

	/** Central Singapore as Home stores it; Home's tables. */
	@Before
	public void setUp() {
		atCityHall();
	}

	static void atCityHall() {
		at(1.3000, 103.8500);
		runTasksInPlace();
	}

	/**
	 * Reads the text view with the given id from each laid-out child. Rows scrolled off screen are
	 * skipped, so the result can be shorter than getCount.
	 */
	static List<String> texts(ListView list, int id) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	static void tap(ListView list, int row) {
		// Passes the row as both position and id. This matches only while the first visible child
		// is row 0 and ids equal positions.
		list.performItemClick(list.getChildAt(row), row, row);
		settle();
	}

	/**
	 * Builds the screen through its full lifecycle, then settles once so the first list load has
	 * landed before any check.
	 */
	static ActivityFoodAroundMe foodAroundMe() {
		ActivityFoodAroundMe a = Robolectric.buildActivity(ActivityFoodAroundMe.class).setup().get();
		settle();
		return a;
	}

	@Test
	public void restaurantsNearestFirstOnMapPagedAndSearched() {
		ActivityFoodAroundMe a = foodAroundMe();
		assertEquals(Arrays.asList("Little India Curry Leaf", "Sakura Sushi Bar", "Marina Bay Grill"),
				texts(a.browseList, R.id.list_name));
		// The nearest restaurant comes first, its distance shown in km with two decimals.
		assertEquals("1.02km", texts(a.browseList, R.id.list_distance).get(0));
		a.mapRadio.performClick();
		assertEquals(View.VISIBLE, a.mapView.getVisibility());
		// The map view shows one pin per restaurant in its first overlay.
		assertEquals(3, ((PinItemizedOverlay) a.mapView.getOverlays().get(0)).size());
		// GeoPoint takes microdegrees, so 1309000 and 103852000 are 1.309 and 103.852 degrees, the
		// pin whose bubble title is checked next.
		BusinessTest.tapMap(a.mapView, new com.google.android.maps.GeoPoint(1309000, 103852000));
		assertEquals("Little India Curry Leaf", text(a.popupView, R.id.map_bubbleTitle));
		// Two a page: the list asks for page 2 at its last row and stops at the total.
		a.batchSize = 2;
		// The request log is cleared so the count covers only the reload at batchSize 2. Page 1
		// brings two rows and page 2 the third, and no page 3 is asked for because 3 rows reach
		// the total.
		stub.requests.clear();
		a.listRadio.performClick();
		settle();
		assertEquals(3, a.browseList.getCount());
		assertEquals(2, stub.requests("/api/businesses").size());
		assertTrue(stub.requests("/api/businesses").get(1).contains("page=2&size=2"));
		((RadioButton) a.findViewById(R.id.rbtSearch)).performClick();
		// After a search that finds nothing, one that finds rows shows the list again.
		a.searchEdit2.setText("pizza");
		a.searchButton2.performClick();
		settle();
		assertTrue(a.errorText.isShown());
		a.searchEdit2.setText("sushi");
		a.searchEdit2.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		settle();
		// Search also runs from the keyboard's search action. Exactly one page-1 request with
		// distance sort and the restaurant category is expected.
		assertEquals(1, stub.requests("/api/businesses?sort=DISTANCE&keyword=sushi&category=restaurant_booking&page=1&").size());
		assertEquals(Arrays.asList("Sakura Sushi Bar"), texts(a.browseList, R.id.list_name));
		// Both conditions matter: a hit after an empty search must hide the error text and show
		// the list again.
		assertTrue(a.browseList.isShown() && !a.errorText.isShown());
		// A second keyword replaces those rows.
		a.searchEdit2.setText("grill");
		a.searchButton2.performClick();
		settle();
		assertEquals(Arrays.asList("Marina Bay Grill"), texts(a.browseList, R.id.list_name));
	}

	@Test
	public void restaurantPanelCallsBookmarksAndOpensReviewsAndMap() {
		ActivityFoodAroundMe a = foodAroundMe();
		tap(a.browseList, 1);
		// Tapping row 1 opens the inline details panel rather than a new screen.
		assertEquals(View.VISIBLE, a.detailsLayout.getVisibility());
		assertEquals("Sakura Sushi Bar", a.tradingNameView.getText().toString());
		assertEquals("2 Orchard Turn ION Orchard #B3-21 Singapore 238801", a.addressView.getText().toString());
		assertEquals("Reviews (2)", a.reviewView.getText().toString());
		// The call button starts an intent whose data is tel: followed by the stored phone number.
		a.callButton.performClick();
		assertEquals("tel:6200 0201", shadowOf(a).getNextStartedActivity().getData().toString());
		// Bookmark toggles: the first click stores the id in the database and the second removes
		// it.
		a.bookmarkButton.performClick();
		assertTrue(new DatabaseHelper(a).isBookmarked("b201"));
		a.bookmarkButton.performClick();
		assertTrue(!new DatabaseHelper(a).isBookmarked("b201"));
		a.reviewView.performClick();
		assertEquals("b201", next(a, ActivityBusinessReview.class).getStringExtra("businessID"));
		a.smallMapView.performClick();
		assertEquals("Sakura Sushi Bar", next(a, ActivityGoogleMap.class).getStringExtra("name"));
		a.reserveButton.performClick();
		// The reserve button opens the web view on a booking path built from the business id.
		assertTrue(next(a, ActivityWebView.class).getStringExtra("URL").endsWith("/api/page/book-b201"));
		// Back with the panel open closes the panel and shows the list again. The key event
		// argument is null here.
		a.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		assertEquals(View.VISIBLE, a.browseList.getVisibility());
	}

	@Test
	public void restaurantsAlmostAsNearKeepTheirOrder() {
		// The two distances differ by 0.000001 km. Collections.sort is stable, so near stays first
		// whether compareTo reports them equal or orders them by distance.
		BusinessDetails near = new BusinessDetails(), almost = new BusinessDetails();
		near.setDistance(1.0);
		almost.setDistance(1.000001);
		List<BusinessDetails> list = new ArrayList<BusinessDetails>(Arrays.asList(near, almost));
		Collections.sort(list);
		assertSame(near, list.get(0));
	}

	@Test
	public void hawkerCentreThenItsStalls() {
		ActivityFoodAroundMe a = foodAroundMe();
		// The hawker tab lists centres, not stalls, in the order shown.
		a.hawkerRadio.performClick();
		settle();
		assertEquals(Arrays.asList("Newton Food Centre", "Maxwell Food Centre", "Old Airport Road Food Centre"),
				texts(a.browseList, R.id.list_name));
		tap(a.browseList, 1);
		// Tapping a centre starts the recommend screen, which is built from that intent to list
		// the centre's stalls.
		ActivityFoodRecommend r = Robolectric.buildActivity(ActivityFoodRecommend.class,
				next(a, ActivityFoodRecommend.class)).setup().get();
		settle();
		assertEquals(Arrays.asList("Tian Tian Chicken Rice", "Zhen Zhen Porridge"), texts(r.listView, R.id.list_name));
		tap(r.listView, 0);
		// A stall row passes its id under the ID extra to the business details screen.
		assertEquals("s311", next(r, ActivityBusinessDetails.class).getStringExtra("ID"));
	}

	@Test
	public void cuisinesNearbyThenTheirEateriesAndTheScreenSwitches() {
		ActivityFoodAroundMe a = foodAroundMe();
		a.recommendRadio.performClick();
		settle();
		// The cuisine tab lists cuisine names. Only the first three are checked, in order.
		assertEquals(Arrays.asList("Local", "Western", "Chicken Rice"), texts(a.browseList, R.id.list_name).subList(0, 3));
		tap(a.browseList, 2);
		ActivityFoodRecommend r = Robolectric.buildActivity(ActivityFoodRecommend.class,
				next(a, ActivityFoodRecommend.class)).setup().get();
		settle();
		assertEquals(Arrays.asList("Tian Tian Chicken Rice"), texts(r.listView, R.id.list_name));
		tap(r.listView, 0);
		Intent details = next(r, ActivityBusinessDetails.class);
		// Eateries from this list open details with the boolean flag extra set and a url extra
		// ending in the eatery path, rather than with an ID extra.
		assertTrue(details.getBooleanExtra("isHungryGoWhere", false));
		assertTrue(details.getStringExtra("url").endsWith("/FoodSearch/eatery/tian-tian"));
		// Map and search switch views in place: map hides the list and search shows the search
		// layout. The restaurants button instead starts a Food Around Me screen with index 0.
		r.mapRadio.performClick();
		assertEquals(View.GONE, r.listView.getVisibility());
		((RadioButton) r.findViewById(R.id.rbtSearch)).performClick();
		assertEquals(View.VISIBLE, r.searchLayout.getVisibility());
		r.restaurantsRadio.performClick();
		assertEquals(0, next(r, ActivityFoodAroundMe.class).getIntExtra("index", -1));
	}

	@Test
	public void homeRestaurantCardsByPriceSwipedAndOpened() throws InterruptedException {
		fix(1.3000, 103.8500);
		ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
		// The home cards load asynchronously, so the loop settles and sleeps 20 ms up to 300 times
		// until the page counter view exists.
		for (int i = 0; i < 300 && home.findViewById(R.id.tvPageNo) == null; i++) {
			settle();
			Thread.sleep(20);
		}
		settle();
		View card = home.findViewById(R.id.baseHolder);
		TextView title = (TextView) card.findViewById(R.id.tvTitle), page = (TextView) card.findViewById(R.id.tvPageNo);
		assertEquals("Tian Tian Chicken Rice", title.getText().toString());
		// The counter reads "position of count", with three cards at the default price.
		assertEquals("1 of 3", page.getText().toString());
		View holder = card.findViewById(R.id.llHolder);
		// All three events share the down time t. The finger moves from x=250 to x=100, 150 px to
		// the left, within 900 ms, which must advance the card to 2 of 3.
		long t = SystemClock.uptimeMillis();
		holder.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0));
		holder.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 50, 0));
		holder.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 50, 0));
		settle();
		assertEquals("Ah Heng Curry Noodles", title.getText().toString());
		assertEquals("2 of 3", page.getText().toString());
		((SeekBar) card.findViewById(R.id.priceSeekbar)).setProgress(2);
		// settle lets the list for price step 2 load before the title is read.
		settle();
		// The $$$ list (Harbour Seafood, The Steak Room, French Table), at the same place in it.
		assertEquals("The Steak Room", title.getText().toString());
		card.findViewById(R.id.btnMoreInfo).performClick();
		// More info opens details with the eatery url. The map button passes the card's latitude,
		// checked to within 1e-9.
		assertTrue(next(home, ActivityBusinessDetails.class).getStringExtra("url").endsWith("/eatery/steak-room"));
		card.findViewById(R.id.btnLocationMap).performClick();
		assertEquals(1.297, next(home, ActivityMapDirection.class).getDoubleExtra("latitude", 0), 1e-9);
	}
}

/*
 * Exercises the deals screen. It covers the first-run guide, the per-category lists ordered by
 * distance, the jump to a deal's details and to the pins map, a round trip through the card filter
 * that rebuilds the screen from the returned intent, and the keyword search screen. Every test
 * runs after atOrchard, so the expected distances and row orders are tied to those coordinates.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.elvelor.util.AppHelper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Deals: by category, a deal and the map, the card filter, the hot-deals search. */
@RunWith(RobolectricTestRunner.class)
public class DealsTest extends Screens {

	@Before
	public void atOrchard() {
		at(1.3040, 103.8318);
	}

	@Test
	public void dealsByCategoryNearestFirst() throws Exception {
		FActivityDeals deals = Robolectric.buildActivity(FActivityDeals.class).setup().get();
		View guide = deals.findViewById(R.id.guide);
		// The guide overlay shows on first open and one tap hides it. The deals flag stays off
		// afterwards.
		assertEquals(View.VISIBLE, guide.getVisibility());
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());
		assertFalse(AppHelper.isDealsEnabled(deals));

		// Tab 0 lists every category with nine rows. The first row is the nearest one, with a
		// distance that rounds to 0.00km.
		ListView all = rows(deals, 0, 2);
		assertEquals(9, all.getCount());
		assertEquals("Silk and Linen", text(all, 0, R.id.tvName));
		assertEquals("0.00km", text(all, 0, R.id.tvDistance));

		((ViewGroup) deals.tabIndicator.getChildAt(0)).getChildAt(7).performClick();
		// Clicking the eighth child of the tab strip switches to tab 7, whose list has only two
		// rows, still nearest first.
		ListView restaurants = rows(deals, 7, 2);
		assertEquals(2, restaurants.getCount());
		assertEquals("Sakura Sushi Bar", text(restaurants, 0, R.id.tvName));
		assertEquals("Katong Laksa House", text(restaurants, 1, R.id.tvName));
	}

	@Test
	public void openADealAndTheMapOfDeals() throws Exception {
		FActivityDeals deals = Robolectric.buildActivity(FActivityDeals.class).setup().get();
		ListView all = rows(deals, 0, 2);
		// Tapping row 1 starts the details screen with the business name and the Hot Deals origin
		// tag as extras.
		click(all, 1);
		Intent details = shadowOf(deals).getNextStartedActivity();
		assertEquals(ActivityBusinessDetails.class.getName(), details.getComponent().getClassName());
		assertEquals("Sakura Sushi Bar", details.getStringExtra("name"));
		assertEquals("Hot Deals", details.getStringExtra("FROMACTIVITY"));

		((View) all.getParent()).findViewById(R.id.btnShowMap).performClick();
		// The map button sits in the list's parent view. It hands all nine rows and the category
		// label "All" to the pins map.
		Intent map = shadowOf(deals).getNextStartedActivity();
		assertEquals(ActivityPinsMap.class.getName(), map.getComponent().getClassName());
		assertEquals(9, map.getParcelableArrayListExtra("bizList").size());
		assertEquals("All", map.getStringExtra("category"));
	}

	@Test
	public void cardFilterSendsTheTickedCards() throws Exception {
		FActivityDeals deals = Robolectric.buildActivity(FActivityDeals.class).setup().get();
		deals.findViewById(R.id.btnFilter).performClick();
		// The filter button finishes the deals screen as it starts the filter, so the filter is
		// built from the started intent.
		assertTrue(deals.isFinishing());
		Intent open = shadowOf(deals).getNextStartedActivity();
		ActivityCreditCardsFilter filter = Robolectric.buildActivity(ActivityCreditCardsFilter.class, open).setup().get();
		// Tapping the row layout ticks its checkbox and stores the choice at index 3 of the saved
		// deal list.
		filter.findViewById(R.id.llOCBC).performClick();
		assertTrue(((CheckBox) filter.findViewById(R.id.chkOCBC)).isChecked());
		assertTrue(AppHelper.getDealList(filter).get(3));
		// Back does not just close the filter: it starts a fresh deals screen carrying the
		// CreditCard flag.
		filter.onBackPressed();

		Intent back = shadowOf(filter).getNextStartedActivity();
		assertTrue(back.getBooleanExtra("CreditCard", false));
		// The rebuilt screen reloads with the card filter and keeps three rows. The request must
		// name the ticked card followed by a URL-encoded comma (%2C).
		FActivityDeals filtered = Robolectric.buildActivity(FActivityDeals.class, back).setup().get();
		ListView all = rows(filtered, 0, 3);
		assertEquals(3, all.getCount());
		assertEquals("Tailor Lane", text(all, 0, R.id.tvName));
		assertFalse(stub.requests("/api/deals?card=OCBC%2C&").isEmpty());
	}

	@Test
	public void hotDealsSearchResults() throws Exception {
		FActivityDeals from = Robolectric.buildActivity(FActivityDeals.class).setup().get();
		Intent open = search(from, "laptops deal");
		assertEquals(ActivityHotDealsSearchResult.class.getName(), open.getComponent().getClassName());
		ActivityHotDealsSearchResult results = Robolectric.buildActivity(ActivityHotDealsSearchResult.class, open).setup().get();
		ListView list = rows(results.listView, 1, 400);
		assertNotNull(list);
		assertEquals(1, list.getCount());
		assertEquals("Volt Electronics", text(list, 0, R.id.tvHotDealsName));
		// The validity range is printed as two day-month-year dates joined by " - ".
		assertEquals("01 Jan 2024 - 31 Dec 2099", text(list, 0, R.id.tvValidDate));
		click(list, 0);
		assertEquals("Hot Deals", shadowOf(results).getNextStartedActivity().getStringExtra("FROMACTIVITY"));

		// The second search reuses the same list. The loop keeps reading rows until the first row
		// shows the new name or 400 tries pass.
		results.searchInput.setText("facial");
		results.searchButton.performClick();
		for (int i = 0; i < 400 && (list.getChildCount() == 0 || !"Glow Spa".equals(text(list, 0, R.id.tvHotDealsName))); i++) {
			rows(list, 1, 1);
		}
		assertEquals(1, list.getCount());
		assertEquals("Glow Spa", text(list, 0, R.id.tvHotDealsName));
	}
}

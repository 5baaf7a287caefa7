/*
 * Checks the amenities screen from a fixed place. Rows are listed nearest first, each row opens a
 * tool bar for bookmark, share and map, and a whole category can be shown on one map. A second
 * test adds a fragment with a small page size and checks that paging stops once all results are
 * listed. Every test sets the place with at before the screen is built.
 */
package com.elvelor.defind.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elvelor.defind.FActivityAmenities;
import com.elvelor.defind.R;
import com.elvelor.defind.Screens;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.util.DatabaseHelper;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Amenities: nearest first, the row tools, the map; paging and its stop. */
@RunWith(RobolectricTestRunner.class)
public class AmenitiesTest extends Screens {

	@Before
	public void atOrchard() {
		at(1.3040, 103.8318);
	}

	@Test
	public void amenitiesNearestFirstWithRowTools() throws Exception {
		FActivityAmenities screen = Robolectric.buildActivity(FActivityAmenities.class).setup().get();
		// The tables are made because the favourite button writes the bookmark into them.
		new DatabaseHelper(screen).createTables();
		ListView atm = rows(screen, 0, 3);
		assertEquals("ATM City", text(atm, 0, R.id.tvName));
		assertEquals("ATM North", text(atm, 1, R.id.tvName));
		// The distance is shown with two decimals and km, with no space between.
		assertEquals("1.52km", text(atm, 0, R.id.tvDistance));

		// The row view is taken before the click so that the same view's tool bar is checked.
		View row = atm.getChildAt(0);
		click(atm, 0);
		assertEquals(View.VISIBLE, row.findViewById(R.id.toolBar).getVisibility());
		row.findViewById(R.id.btnFavourite).performClick();
		assertEquals("ATM City", ((BusinessDetails) new DatabaseHelper(screen).getBookmarks("Amenities").get(0)).getSubtitle());
		row.findViewById(R.id.btnShare).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.elvelor.defind.ShareDialog", share.getComponent().getClassName());
		assertEquals("ATM City", share.getStringExtra("title"));
		// Sharing asks the shortening endpoint for a link.
		assertFalse(stub.requests("/v3/shorten?").isEmpty());
		row.findViewById(R.id.btnMap).performClick();
		// The map button passes the row's own latitude.
		assertEquals(1.3005, shadowOf(screen).getNextStartedActivity().getDoubleExtra("latitude", 0), 1e-6);

		((View) atm.getParent()).findViewById(R.id.btnShowMap).performClick();
		Intent map = shadowOf(screen).getNextStartedActivity();
		// The category map carries all three rows and the category name.
		assertEquals(3, map.getParcelableArrayListExtra("bizList").size());
		assertEquals("ATM", map.getStringExtra("category"));
	}

	@Test
	public void pagesUntilTheTotalIsShown() throws Exception {
		FActivityAmenities screen = Robolectric.buildActivity(FActivityAmenities.class).setup().get();
		Amenities banks = new Amenities("Banks");
		// With a page size of 2, three results take two pages: page 1 holds two and page 2 the
		// third.
		banks.pageSize = 2;
		screen.getSupportFragmentManager().beginTransaction().add(R.id.load, banks).commit();
		screen.getSupportFragmentManager().executePendingTransactions();
		assertNotNull(rows(banks.listView, 3, 400));
		assertEquals(3, banks.listView.getCount());
		assertFalse(stub.requests("/api/businesses?sort=DISTANCE&keyword=&category=Banks&page=2&size=2").isEmpty());
		// Once all three are shown, page 3 is never requested.
		assertTrue(stub.requests("/api/businesses?sort=DISTANCE&keyword=&category=Banks&page=3").isEmpty());
	}
}

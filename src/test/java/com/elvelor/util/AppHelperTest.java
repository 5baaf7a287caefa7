package com.elvelor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.elvelor.entity.SearchFilter;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
	final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void settingsStartAtTheirDefaultsAndKeepWhatIsStored() {
		assertEquals(5, AppHelper.getSearchRadius(context));
		AppHelper.setSearchRadius(context, 10);
		assertEquals(10, AppHelper.getSearchRadius(context));

		assertTrue(AppHelper.isPushEnabled(context));
		AppHelper.setPushEnabled(context, false);
		assertFalse(AppHelper.isPushEnabled(context));

		assertNull(AppHelper.getSavedLocation(context));
		Location here = new Location("gps");
		here.setLatitude(1.3);
		here.setLongitude(103.8);
		AppHelper.saveLocation(context, here);
		assertEquals(103.8, AppHelper.getSavedLocation(context).getLongitude(), 0);
		AppHelper.saveLocation(context, null);
		assertNull(AppHelper.getSavedLocation(context));

		// A guide shows until dismissed once.
		assertTrue(AppHelper.isDealsEnabled(context));
		AppHelper.disableDeals(context);
		assertFalse(AppHelper.isDealsEnabled(context));
	}

	@Test
	public void dealListHoldsOneStatePerBankUntilReset() {
		ArrayList<Boolean> states = AppHelper.getDealList(context);
		assertEquals(BankNames.getBanks().size(), states.size());
		assertFalse(states.contains(true));
		states.set(2, true);
		AppHelper.saveDealList(context, states);
		assertTrue(AppHelper.getDealList(context).get(2));
		AppHelper.resetDealList(context);
		assertFalse(AppHelper.getDealList(context).contains(true));
	}

	@Test
	public void searchOpensTheScreenOfTheFilterArea() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		SearchFilter filter = SearchFilter.getInstance();
		filter.reset();
		filter.setKeyword("pizza");
		filter.setCategory("Food &amp; Drink");
		AppHelper.handleSearchRequest(activity, filter);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.elvelor.defind.ActivitySearchResult", next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("isAIML", false));
		assertEquals("pizza", ((Util) activity.getApplication()).getApiKey());
		assertEquals("Food &amp; Drink", ((Util) activity.getApplication()).getAuthToken());

		filter.setArea("Taxi");
		AppHelper.handleSearchRequest(activity, filter);
		assertEquals("com.elvelor.defind.ActivityTaxiTab",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bookmarksFromDetailsGoToTheListOfTheirSource() {
		Activity deals = Robolectric.buildActivity(Activity.class,
				new Intent().putExtra("FROMACTIVITY", "Hot Deals")).create().get();
		assertEquals("Hot Deals", AppHelper.getSearchCategoryTitle(deals));
		Activity food = Robolectric.buildActivity(Activity.class,
				new Intent().putExtra("FROMACTIVITY", "Best Around Me")).create().get();
		assertEquals("Book Me A Restaurant", AppHelper.getSearchCategoryTitle(food));
		((Util) food.getApplication()).setAuthToken("ATM");
		Activity search = Robolectric.buildActivity(Activity.class,
				new Intent().putExtra("FROMACTIVITY", "Search")).create().get();
		assertEquals("Amenities", AppHelper.getSearchCategoryTitle(search));
	}

	@Test
	public void quizOpensSignInUntilSignedIn() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		AppHelper.openJinni(activity);
		assertEquals("com.elvelor.defind.JinniFBLogin",
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		AppHelper.setGigyaId(activity, "uid-1");
		assertTrue(AppHelper.isGigyaLoggedIn(activity));
		AppHelper.gigyaLogout(activity);
		assertFalse(AppHelper.isGigyaLoggedIn(activity));
	}
}

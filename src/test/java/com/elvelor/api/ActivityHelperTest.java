package com.elvelor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MovieShowTime;
import com.elvelor.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest {

	static StubServer stub;

	@BeforeClass
	public static void startServer() throws IOException {
		stub = StubServer.startForApp();
	}

	@AfterClass
	public static void stopServer() {
		stub.stop();
	}

	ActivityHelper helper = new ActivityHelper(RuntimeEnvironment.getApplication());

	@Test
	public void pagesUntilTheTotalIsReached() throws Exception {
		ArrayList<BusinessDetails> all = new ArrayList<BusinessDetails>();
		int page = 1;
		do {
			all.addAll(helper.search("", "restaurant_booking", page++, 2, "DISTANCE", 0, 0, 0, "").getItems());
		} while (all.size() < helper.getTotalCount());
		assertEquals(5, helper.getTotalCount());
		assertEquals(4, page);
		assertEquals(200, helper.getStatusCode());
		assertTrue(stub.requests("/api/businesses").get(2).contains("page=3&size=2"));
	}

	@Test
	public void nearestComeFirstWithinTheRadius() throws Exception {
		ArrayList<BusinessDetails> deals = helper.searchDeals("", "Restaurants", 1, 10, "", 0, 1.305, 103.905);
		assertEquals("Katong Laksa House", deals.get(0).getSubtitle());
		assertTrue(deals.get(0).getDistance() < deals.get(1).getDistance());
		assertEquals(1, helper.searchDeals("", "All", 1, 10, "", 2, 1.305, 103.905).size());
		assertEquals(1, helper.searchDeals("", "All", 1, 10, "ANZ", 0, 1.3, 103.8).size());
	}

	@Test
	public void statusSaysNothingFoundOrFailure() throws Exception {
		assertEquals(0, helper.search("\"no such dish\"", "", 1, 10, "DISTANCE", 0, 0, 0, "").getItems().size());
		assertEquals(201, helper.getStatusCode());
		System.setProperty("api.server", "http://127.0.0.1:1");
		try {
			helper.search("", "", 1, 10, "DISTANCE", 0, 0, 0, "");
			fail();
		} catch (IOException e) {
			assertEquals(0, helper.getStatusCode());
		} finally {
			System.setProperty("api.server", stub.url());
		}
	}

	@Test
	public void showTimesAreThoseOfTheDayAsked() {
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
		day.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
		HashMap<String, ArrayList<MovieShowTime>> byCinema = helper.getShowTimes("m101", "20300117");
		assertEquals(28, byCinema.size());
		int sessions = 0;
		for (ArrayList<MovieShowTime> list : byCinema.values()) {
			for (MovieShowTime st : list) {
				assertEquals("20300117", day.format(st.getSessionDate()));
				sessions++;
			}
		}
		assertTrue(sessions > 0);
		for (ArrayList<MovieShowTime> list : helper.getShowTimes("m201", "20300117").values()) {
			assertTrue(list.isEmpty());
		}
	}
}

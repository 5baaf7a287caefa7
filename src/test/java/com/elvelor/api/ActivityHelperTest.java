/*
 * Checks the status code ActivityHelper reports after a search: 201 with an empty list for an
 * unknown quoted term, and 0 after a connection failure.
 */
package com.elvelor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.elvelor.defind.Screens;

@RunWith(RobolectricTestRunner.class)
public class ActivityHelperTest extends Screens {

	ActivityHelper helper = new ActivityHelper(RuntimeEnvironment.getApplication());

	@Test
	public void statusSaysNothingFoundOrFailure() throws Exception {
		assertEquals(0, helper.search("\"no such dish\"", "", 1, 10, "DISTANCE", 0, 0, 0, "").getItems().size());
		assertEquals(201, helper.getStatusCode());
		// Nothing listens on loopback port 1, so the search is expected to throw IOException; the
		// finally block restores the stub server for the tests that follow.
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
}

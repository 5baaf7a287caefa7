/*
 * Drives the location picker end to end. It opens the screen, waits for the pin's address label to
 * fill from an asynchronous lookup, takes that address, and checks the result intent and the
 * request the lookup sent.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Pick a location on the map, against the stand-in's convert_latlong service. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLocationTest extends Screens {

	@Test
	public void pickTheAddressOnTheMap() throws Exception {
		at(1.3048, 103.8318);
		ActivityChooseLocation choose = Robolectric.buildActivity(ActivityChooseLocation.class).setup().get();
		TextView address = (TextView) choose.pinHelper.view.findViewById(R.id.txtAddress);
		// The address arrives asynchronously, so the loop steps up to 300 times and stops as soon
		// as the label holds the expected street name. A slower answer fails the assertion that
		// follows.
		for (int i = 0; i < 300 && !address.getText().toString().contains("Orchard"); i++) {
			step();
		}
		assertEquals("391 Orchard Road Ngee Ann City 238872", address.getText().toString());
		choose.pinHelper.view.findViewById(R.id.btnTake).performClick();
		assertTrue(choose.isFinishing());
		Intent result = shadowOf(choose).getResultIntent();
		assertEquals("391 Orchard Road Ngee Ann City 238872", result.getStringExtra("Addr"));
		assertEquals("238872", result.getStringExtra("postalCode"));
		assertEquals(1.3048, result.getDoubleExtra("Latitude", 0), 1e-6);
		// The first request to that path must carry the coordinates in its query string exactly as
		// they were passed in.
		assertTrue(stub.requests("/Onrust/").get(0).contains("latitude=1.3048&longitude=103.8318"));
	}
}

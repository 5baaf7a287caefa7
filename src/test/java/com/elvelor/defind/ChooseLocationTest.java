package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvelor.entity.MapState;
import com.elvelor.stub.StubServer;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** S5: pick a location on the map, against the stand-in's convert_latlong service. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLocationTest {
	static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.startForApp();
	}

	@Test
	public void pickTheAddressOnTheMap() throws Exception {
		MapState.getInstance().setMaxLongitude(1.3048);
		MapState.getInstance().setMaxLatitude(103.8318);
		ActivityChooseLocation choose = Robolectric.buildActivity(ActivityChooseLocation.class).setup().get();
		TextView address = (TextView) choose.pinHelper.view.findViewById(R.id.txtAddress);
		for (int i = 0; i < 300 && !address.getText().toString().contains("Orchard"); i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertEquals("391 Orchard Road Ngee Ann City 238872", address.getText().toString());
		choose.pinHelper.view.findViewById(R.id.btnTake).performClick();
		assertTrue(choose.isFinishing());
		Intent result = shadowOf(choose).getResultIntent();
		assertEquals("391 Orchard Road Ngee Ann City 238872", result.getStringExtra("Addr"));
		assertEquals("238872", result.getStringExtra("postalCode"));
		assertEquals(1.3048, result.getDoubleExtra("Latitude", 0), 1e-6);
		assertTrue(server.requests("/Onrust/").get(0).contains("latitude=1.3048&longitude=103.8318"));
	}
}

/*
 * Drives the mall, web-view and share screens under Robolectric. Each test builds one activity,
 * takes the intent that activity started from its shadow, and builds the next screen from that
 * intent. Deal texts, outlet names and page paths come from the class's stub server, which Screens
 * starts. Background loads are waited on by stepping the main looper until a view reaches the
 * expected state, with a cap on attempts so that a stalled load fails an assertion instead of
 * hanging.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.entity.MallManager;
import com.elvelor.util.DatabaseHelper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Malls, the web view and the share dialog. */
@RunWith(RobolectricTestRunner.class)
public class MallsWebShareTest extends Screens {

	@Test
	public void mallScreenAndDealsInsideAMall() throws Exception {
		// The mall list and the database tables are set up before any screen is built, so the
		// details and search screens find them already in place.
		MallManager.getInstance().loadMalls();
		new DatabaseHelper(RuntimeEnvironment.getApplication()).createTables();
		Intent deal = new Intent().putExtra("ID", "d508").putExtra("name", "Sakura Sushi Bar").putExtra("FROMACTIVITY", "Hot Deals");
		ActivityBusinessDetails details = Robolectric.buildActivity(ActivityBusinessDetails.class, deal).setup().get();
		// Polls up to 200 steps, each 50 ms of looper time plus a 20 ms sleep, until the
		// locate-inside button turns visible. If it never does, the loop just ends and the asserts
		// below fail.
		for (int i = 0; i < 200 && details.locateInsideButton.getVisibility() != View.VISIBLE; i++) {
			step();
		}
		assertTrue(((TextView) details.findViewById(R.id.tvHotDealsDesc)).getText().toString().startsWith("15% off dinner"));
		// The load indicator ends INVISIBLE, not GONE, once the deal has loaded.
		assertEquals(View.INVISIBLE, details.findViewById(R.id.load).getVisibility());
		details.locateInsideButton.performClick();
		// Each getNextStartedActivity call takes the oldest queued intent, so this one is the
		// intent started by the locate-inside click.
		Search search = Robolectric.buildActivity(Search.class, shadowOf(details).getNextStartedActivity()).setup().get();
		// search.listView is a ListView, so this is the ListView overload: at least 2 rows within
		// 400 tries of 20 ms looper time and a 5 ms sleep each. It returns null on timeout, which
		// assertNotNull catches.
		ListView outlets = rows(search.listView, 2, 400);
		assertNotNull(outlets);
		assertEquals(2, outlets.getCount());
		assertEquals("Sakura Sushi Bar", text(outlets, 1, R.id.tvName));
		// The queue has already lost its first intent, so this call yields the details screen's
		// next started intent, which is built as the mall screen.
		Intent mall = shadowOf(details).getNextStartedActivity();
		ActivitySGMalls malls = Robolectric.buildActivity(ActivitySGMalls.class, mall).setup().get();
		malls.findViewById(R.id.btnDownload).performClick();
		// Only the prefix of the market intent's data string is checked.
		assertTrue(shadowOf(malls).getNextStartedActivity().getDataString().startsWith("market://details?id=com.example.mallfinder"));
		// Tapping the first outlet row opens a screen whose FROMACTIVITY extra names Search.
		click(outlets, 0);
		assertEquals("Search", shadowOf(search).getNextStartedActivity().getStringExtra("FROMACTIVITY"));

		// A search given only a mall position, with no deals there: the screen shows an alert and
		// finishes once it is dismissed.
		Intent jurong = new Intent().putExtra("mallLat", "1.3397").putExtra("mallLng", "103.7066");
		Search none = Robolectric.buildActivity(Search.class, jurong).setup().get();
		// ShadowAlertDialog keeps the latest dialog shown, so polling for non-null waits until the
		// alert has appeared.
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			step();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No deals found at the moment.", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The button's effect runs on the main looper, and idle runs it before isFinishing is
		// read.
		idle();
		assertTrue(none.isFinishing());
	}

	@Test
	public void featuredEventOpensInTheWebViewAndMailLinksGoToEmail() throws Exception {
		FActivityEvents events = Robolectric.buildActivity(FActivityEvents.class).setup().get();
		// Taps the first row on page 0 of the events pager once at least one row shows.
		click(rows(events, 0, 1), 0);
		Intent open = shadowOf(events).getNextStartedActivity();
		ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class, open).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webview);
		// stub.url() is the server's base, so the page must be loaded from the stub server's page
		// path.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(stub.url() + "/api/page/e60"));

		// Calls the client's URL hook directly, as a tapped mailto link would. The address must
		// land in EXTRA_EMAIL and the cc value in EXTRA_CC, each as a string array.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:info@events.example?subject=Hello&cc=desk@events.example");
		Intent mail = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("info@events.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("desk@events.example", mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
	}

	@Test
	public void shareAnEventThroughTheShareDialog() {
		Intent open = new Intent();
		// The details screen reads these extras; the unchecked ones are set to empty strings so
		// that every extra is present.
		for (String key : new String[] { "venue", "startDate", "endDate", "hours", "description", "channelName" }) {
			open.putExtra(key, "");
		}
		open.putExtra("name", "Street Art Walk").putExtra("eventURL", "http://events.example/e604")
				.putExtra("imageURL", "http://events.example/e604.png");
		ActivityEventDetails details = Robolectric.buildActivity(ActivityEventDetails.class, open).setup().get();
		// Share passes the event URL as url and the name as title to the next screen.
		details.findViewById(R.id.btnShare).performClick();
		Intent share = shadowOf(details).getNextStartedActivity();
		assertEquals("http://events.example/e604", share.getStringExtra("url"));
		assertEquals("Street Art Walk", share.getStringExtra("title"));

		ShareDialog dialog = Robolectric.buildActivity(ShareDialog.class, share).setup().get();
		// Chooses the first item in the share list. idle then runs the posted result before the
		// toast and finish are checked.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		idle();
		assertEquals("Shared successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isFinishing());
	}
}

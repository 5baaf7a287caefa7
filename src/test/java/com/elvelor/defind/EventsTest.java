/*
 * Covers the events screen and its follow-on screens. On the events screen it checks the featured
 * tab, a category tab with its day strip, the layout of a strip cell, and the request sent when a
 * day is picked. It then opens the details screen, bookmarks through a dialog that writes to the
 * database and starts a calendar intent, and deletes the bookmark from the bookmarks screen.
 */
package com.elvelor.defind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.elvelor.entity.Event;
import com.elvelor.util.DatabaseHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Events: by category and day, the details, bookmark with calendar, delete. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest extends Screens {

	@Test
	public void eventsByCategoryAndDay() throws Exception {
		FActivityEvents events = Robolectric.buildActivity(FActivityEvents.class).setup().get();
		ListView featured = rows(events, 0, 1);
		assertEquals(6, featured.getCount());
		// The day strip's holder stays hidden on the featured tab and appears once a category tab
		// is chosen.
		assertEquals(View.GONE, events.findViewById(R.id.holder).getVisibility());

		((ViewGroup) events.tabIndicator.getChildAt(0)).getChildAt(1).performClick();
		ListView art = rows(events, 1, 1);
		assertEquals(View.VISIBLE, events.findViewById(R.id.holder).getVisibility());
		assertEquals("Street Art Walk", text(art, 0, R.id.tvName));
		assertEquals("Kampong Glam", text(art, 0, R.id.tvAddress));

		Gallery days = (Gallery) events.findViewById(R.id.listview);
		// Each day is its own 64dp cell inside the strip's holder.
		View cell = days.getSelectedView();
		// 64dp is turned into pixels with the display density. At density 1.5, for example, the
		// date layout must be Math.round(96.0) = 96 px wide.
		assertEquals(Math.round(64 * cell.getResources().getDisplayMetrics().density), cell.findViewById(R.id.dateLayout).getWidth());
		assertTrue(cell.getHeight() <= events.findViewById(R.id.holder).getHeight());
		// The picked day sits whole beside the "Today" box.
		assertTrue(days.getLeft() + cell.getLeft() >= events.findViewById(R.id.selection).getRight());
		// The selected position doubles as the day offset from today, so position 2 means two days
		// ahead. The click passes it as both position and id.
		int at = days.getSelectedItemPosition();
		days.performItemClick(days.getSelectedView(), at, at);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, at);
		// The expected date uses the same zero-padded yyyy-MM-dd form the request sends.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		// The category name arrives HTML-escaped as &amp; and is then URL-encoded, so the
		// ampersand appears as %26amp%3B. A change to either encoding breaks the match.
		String asked = "/api/events?keyword=&category=Art+%26amp%3B+Performing+Arts&page=1&size=20&date=" + date;
		// The request is sent asynchronously, so the test polls the stub up to 200 times at 20 ms,
		// about 4 seconds.
		for (int i = 0; i < 200 && stub.requests(asked).isEmpty(); i++) {
			Thread.sleep(20);
		}
		assertFalse(stub.requests(asked).isEmpty());
		assertEquals("Street Art Walk", text(rows(events, 1, 1), 0, R.id.tvName));
	}

	@Test
	public void eventDetailsBookmarkToCalendarAndDelete() throws Exception {
		FActivityEvents events = Robolectric.buildActivity(FActivityEvents.class).setup().get();
		((ViewGroup) events.tabIndicator.getChildAt(0)).getChildAt(1).performClick();
		click(rows(events, 1, 1), 0);
		Intent open = shadowOf(events).getNextStartedActivity();
		ActivityEventDetails details = Robolectric.buildActivity(ActivityEventDetails.class, open).setup().get();
		assertEquals("Street Art Walk", ((TextView) details.findViewById(R.id.tvEventName)).getText().toString());
		assertEquals("01 Jan 2024 - 31 Dec 2099", ((TextView) details.findViewById(R.id.tvEventDate)).getText().toString());

		// The tables are created before the bookmark click so the insert has somewhere to write.
		new DatabaseHelper(details).createTables();
		details.findViewById(R.id.btnBookmark).performClick();
		// Item 1 of the bookmark dialog is the choice that also starts the calendar intent, which
		// targets the calendar app's package.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent calendar = shadowOf(details).getNextStartedActivity();
		assertEquals("com.google.android.calendar", calendar.getComponent().getPackageName());
		assertEquals("Street Art Walk", calendar.getStringExtra("title"));
		// The stored row's title is the event's code e604, not its display name.
		assertEquals("e604", ((Event) new DatabaseHelper(details).getEvents().get(0)).getTitle());

		ActivityBookmark bookmarks = Robolectric.buildActivity(ActivityBookmark.class).setup().get();
		ListView saved = (ListView) bookmarks.findViewById(R.id.lvEvents);
		// The bookmarks list fills asynchronously, so up to 100 steps are taken until a row
		// appears.
		for (int i = 0; i < 100 && saved.getCount() == 0; i++) {
			step();
		}
		// A long press on row 0 opens a confirm dialog whose positive button deletes. After idle,
		// both the list and the database must be empty.
		saved.getOnItemLongClickListener().onItemLongClick(saved, null, 0, 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, saved.getCount());
		assertTrue(new DatabaseHelper(details).getEvents().isEmpty());
	}
}

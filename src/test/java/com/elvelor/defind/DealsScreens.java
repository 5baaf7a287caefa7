package com.elvelor.defind;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

/** Waits of the deals-area tests: the main looper runs until a list shows rows (10 s at most). */
public final class DealsScreens {

	/** The list of the pager's page once it shows count rows. */
	public static ListView rows(FragmentActivity activity, int page, int count) throws InterruptedException {
		for (int i = 0; i < 400; i++) {
			Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
			if (f != null && f.getView() != null && rows((ListView) f.getView().findViewById(R.id.lvItems), count, 1) != null) {
				return (ListView) f.getView().findViewById(R.id.lvItems);
			}
		}
		throw new AssertionError("page " + page + " shows fewer than " + count + " rows");
	}

	public static ListView rows(ListView list, int count, int tries) throws InterruptedException {
		for (int i = 0; i < tries; i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			if (list.getChildCount() >= count) {
				return list;
			}
			Thread.sleep(5);
		}
		return null;
	}

	public static String text(ListView list, int row, int id) {
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	public static void click(ListView list, int row) {
		View v = list.getChildAt(row);
		list.performItemClick(v, row, list.getItemIdAtPosition(row));
	}
}

// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): getInstance(context)
// gives the instance and getDefaultTracker() its default tracker.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	private final Tracker tracker = new Tracker();

	private GoogleAnalytics() {
	}

	public static GoogleAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public Tracker getDefaultTracker() {
		return tracker;
	}
}

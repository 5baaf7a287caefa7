// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android), under the compiled
// names the app calls: GoogleAnalytics.a(context) gives the instance and a() its default tracker.
package com.google.analytics.tracking.android;

import android.content.Context;

public final class GoogleAnalytics {
	private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

	private final Tracker tracker = new Tracker();

	private GoogleAnalytics() {
	}

	public static GoogleAnalytics a(Context context) {
		return INSTANCE;
	}

	public Tracker a() {
		return tracker;
	}
}

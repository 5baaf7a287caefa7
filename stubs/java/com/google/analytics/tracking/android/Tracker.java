// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): the tracker, under the
// compiled name the app calls, a(category, action, label, value) to send an event. It sends
// nothing.
package com.google.analytics.tracking.android;

public final class Tracker {

	Tracker() {
	}

	public void a(String category, String action, String label, Long value) {
	}
}

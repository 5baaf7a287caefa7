// Stand-in for Google Analytics v2 (com.google.analytics.tracking.android): the tracker, whose
// sendEvent(category, action, label, value) sends an event. It sends nothing.
package com.google.analytics.tracking.android;

public final class Tracker {

	Tracker() {
	}

	public void sendEvent(String category, String action, String label, Long value) {
	}
}

/*
 * Sends Google Analytics events through the default tracker of the context's GoogleAnalytics
 * instance, each with a value of 1.
 */
package com.elvelor.api;

import android.content.Context;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public final class AnalyticsTracker {

	public static void trackButtonClick(Context context, String action, String label) {		
		Tracker tracker = GoogleAnalytics.getInstance(context).getDefaultTracker();
        String category = "BUTTONCLICK";
        // The label is passed second and the action third, the reverse of the order trackEvent
        // uses.
        tracker.sendEvent(category, label, action, Long.valueOf(1));
	}
	
	public static void trackEvent(Context context, String category, String action, String label) {		
		Tracker tracker = GoogleAnalytics.getInstance(context).getDefaultTracker();
        tracker.sendEvent(category, action, label, Long.valueOf(1));
	}
	
}

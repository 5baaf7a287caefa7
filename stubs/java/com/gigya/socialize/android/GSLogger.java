// Stand-in for the gigya SDK (com.gigya.socialize.android): logging to android.util.Log, plus the
// table of sign-in requests waiting for GSWebViewActivity, keyed by the "rid" extra.
package com.gigya.socialize.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

final class GSLogger {
	private static final String TAG = "gigya";

	static final Map<Integer, PendingRequest> pendingRequests = new HashMap<Integer, PendingRequest>();

	private GSLogger() {
	}

	static void debug(String message) {
		Log.d(TAG, message);
	}

	static void error(String format, Object... args) {
		Log.e(TAG, String.format(format, args));
	}

	static void error(Exception e) {
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}

// Stand-in for the gigya SDK (com.gigya.socialize.android): one sign-in request as
// GSWebViewActivity reads it. This stand-in's login completes without one, so it has no result;
// an error or a cancel ends it once and closes its activity, if any.
package com.gigya.socialize.android;

import android.app.Activity;

import com.gigya.socialize.RequestParams;
import com.gigya.socialize.f;

class PendingRequest {
	GSAPI api;
	RequestType type;
	RequestParams params;
	Activity activity;
	private boolean done;

	f getResult() {
		return null;
	}

	void fireError(int errorCode, String message, Object data) {
		if (done) {
			return;
		}
		done = true;
		GSLogger.error("request %s failed: %s %s", type, errorCode, message);
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}

	void cancel() {
		fireError(200001, "Operation canceled", null);
	}
}

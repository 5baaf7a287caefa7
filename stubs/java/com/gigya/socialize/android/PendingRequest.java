// Stand-in for the gigya SDK (com.gigya.socialize.android): one sign-in request and its listener.
// It ends once: with a user object (the listener's a(f)) or with an error or a cancel (the
// listener's a()), and then closes its activity, if any.
package com.gigya.socialize.android;

import android.app.Activity;

import com.gigya.socialize.RequestParams;
import com.gigya.socialize.f;
import com.gigya.socialize.android.a.b;

class PendingRequest {
	final GSAPI api;
	final RequestType type;
	final RequestParams params;
	final b listener;
	Activity activity;
	private f result;
	private boolean done;

	PendingRequest(GSAPI api, RequestType type, RequestParams params, b listener) {
		this.api = api;
		this.type = type;
		this.params = params == null ? new RequestParams() : params;
		this.listener = listener;
	}

	f getResult() {
		return result;
	}

	void complete(RequestParams user) {
		if (!end()) {
			return;
		}
		result = new f(user);
		if (listener != null) {
			listener.a(result);
		}
		closeActivity();
	}

	void fireError(int errorCode, String message, Object data) {
		if (!end()) {
			return;
		}
		GSLogger.error("request %s failed: %s %s", type, errorCode, message);
		if (listener != null) {
			listener.a();
		}
		closeActivity();
	}

	void cancel() {
		fireError(200001, "Operation canceled", null);
	}

	/** Marks the request ended; false when it had already ended. */
	private boolean end() {
		if (done) {
			return false;
		}
		done = true;
		GSLogger.pendingRequests.values().remove(this);
		return true;
	}

	private void closeActivity() {
		if (activity != null && !activity.isFinishing()) {
			activity.finish();
		}
	}
}

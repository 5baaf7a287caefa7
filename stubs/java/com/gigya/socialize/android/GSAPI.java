// Stand-in for the gigya SDK (com.gigya.socialize.android): the entry point for sign-in and
// requests. No network: login completes at once with a fixed user (UID, loginProviderUID) and
// every request succeeds (error code 0).
package com.gigya.socialize.android;

import android.content.Context;

import com.gigya.socialize.RequestParams;
import com.gigya.socialize.f;
import com.gigya.socialize.i;
import com.gigya.socialize.j;
import com.gigya.socialize.android.a.b;

public class GSAPI {
	/** The UID that a login gives. */
	private static final String UID = "gigya-uid-0001";
	/** The loginProviderUID that a login gives. */
	private static final String PROVIDER_UID = "provider-uid-0001";

	final String apiKey;
	final Context context;
	private GSSession session;

	public GSAPI(String apiKey, Context context) {
		this.apiKey = apiKey;
		this.context = context;
	}

	public String getDomain() {
		return "gigya.com";
	}

	/** The session of the last login; null before it and after logout. */
	public GSSession getSession() {
		return session;
	}

	/** Signs in and calls listener.a(f) with the user: UID, loginProviderUID. */
	public void login(RequestParams params, b listener) {
		session = new GSSession("token-" + UID);
		RequestParams user = new RequestParams();
		user.put("UID", UID);
		user.put("loginProviderUID", PROVIDER_UID);
		listener.a(new f(user));
	}

	public void logout() {
		session = null;
	}

	/** Sends method with params; the listener gets a reply with error code 0. */
	public void sendRequest(String method, RequestParams params, j listener) {
		if (listener != null) {
			listener.a(new i(0, ""));
		}
	}
}

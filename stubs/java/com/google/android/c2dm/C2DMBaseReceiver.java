// Stand-in for Google's C2DM helper library (com.google.android.c2dm): the service that handles
// push intents. A message (com.google.android.c2dm.intent.RECEIVE) goes to onMessage; a
// registration reply (com.google.android.c2dm.intent.REGISTRATION) to onRegistered, or with an
// "error" extra to onError.
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class C2DMBaseReceiver extends IntentService {
	static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	static final String REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

	public C2DMBaseReceiver(String senderId) {
		super(senderId);
	}

	protected abstract void onMessage(Context context, Intent intent);

	/** The error callback. */
	public abstract void onError(String errorId);

	/** Stores the registration id where the app reads it (prefs com.google.android.c2dm, dm_registration). */
	private void onRegistered(Context context, String registrationId) {
		context.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE).edit()
				.putString("dm_registration", registrationId).commit();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		if (RECEIVE.equals(intent.getAction())) {
			onMessage(this, intent);
		} else if (REGISTRATION.equals(intent.getAction())) {
			String error = intent.getStringExtra("error");
			String registrationId = intent.getStringExtra("registration_id");
			// An "unregistered" extra is ignored in this stub, unlike the C2DM helper library,
			// which clears the stored id and calls onUnregistered.
			if (error != null) {
				onError(error);
			} else if (registrationId != null) {
				onRegistered(this, registrationId);
			}
		}
	}
}

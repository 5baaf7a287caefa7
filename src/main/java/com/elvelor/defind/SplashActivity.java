/*
 * Launcher activity that starts the version check and the push registration together, then routes
 * to Home either directly or through the update dialog. Its state is driven from helper classes:
 * VersionCheckTask supplies the handler, the dialog buttons clear updateDialog, and
 * HomeLaunchRunnable is posted to open Home. Every path away from this screen passes through
 * finish, which sends the usage report.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.elvelor.api.DeviceTracker;
import com.google.android.c2dm.C2DMessaging;

/**
 * The launcher. It checks the installed version with the update server (VersionCheckTask), then
 * either opens Home (HomeLaunchRunnable) or offers the update: Download now goes to the store,
 * Skip goes on to Home. It also registers the device for push (C2DM); the level-0 usage report, sent
 * on the way to Home, carries the registration id that the C2DM reply stored.
 */
public class SplashActivity extends Activity {

	/** Set by VersionCheckTask before the check starts. */
	Handler handler;
	AlertDialog updateDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splash);
		// The check is started before registration is requested, and neither waits for the other.
		new VersionCheckTask(this).execute();
		// Push: registers with the sender C2DMReceiver names; its reply stores the registration id.
		C2DMessaging.register(this, "push.sender@app.example");
	}

	/** Opens Home after the given delay in milliseconds. */
	void scheduleOpen(long delay) {
		// handler must already be set by VersionCheckTask; with a null handler this call throws.
		handler.postDelayed(new HomeLaunchRunnable(this), delay);
	}

	void showMessageDialog(String message, String packageName) {
		// setCancelable(false) keeps Back from dismissing the dialog, so one of the two buttons
		// must be chosen.
		updateDialog = new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
				.setPositiveButton("Download now", new MarketLaunchClickListener(this, packageName))
				.setNegativeButton("Skip", new SkipUpdateClickListener(this)).show();
	}

	/** On the way to Home: the level-0 usage report, with the id that the C2DM reply stored. */
	@Override
	public void finish() {
		// The report is sent on every call to finish, before the activity is torn down, whichever
		// path led here.
		DeviceTracker.report(this, 0, "Splash Screen");
		super.finish();
	}

	/** Run by either button of the update dialog after it closes. */
	static void clearUpdateDialog(SplashActivity activity) {
		// Dropping the reference lets the closed dialog be collected and marks that none is
		// showing.
		activity.updateDialog = null;
	}

	/** Back from the store page, which was started with request code 1001: go on to Home. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1001) {
			// Home opens 100 ms later whatever the result code, whether or not the update was
			// installed.
			scheduleOpen(100);
		}
	}
}

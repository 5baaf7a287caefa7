/*
 * Starts ActivityHome from the splash activity and then finishes the splash, so it is removed from
 * the back stack.
 */
package com.elvelor.defind;

import android.content.Intent;

final class HomeLaunchRunnable implements Runnable {
	final SplashActivity activity;

	HomeLaunchRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		Intent i = new Intent(activity, ActivityHome.class);
		activity.startActivity(i);
		
		activity.finish();
	}

}

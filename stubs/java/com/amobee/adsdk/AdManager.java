// Stand-in for the Amobee ad SDK (com.amobee.adsdk): takes the ad settings the screens give and
// shows no ad.
package com.amobee.adsdk;

import android.content.Context;

public final class AdManager {

	/** The ad request settings. */
	public static final class Parameters {

		Parameters() {
		}

		public void setAdSpace(String adSpace) {
		}

		public void setTargetingParameter(String name, String value) {
		}
	}

	private static AdManager instance;

	private final Parameters parameters = new Parameters();

	private AdManager() {
	}

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void setServerURL(String url) {
	}

	public Parameters parameters() {
		return parameters;
	}

	public void setRefreshInterval(int seconds) {
	}

	/** Would fetch and show an ad; the stand-in shows nothing. */
	public void getAd() {
	}
}

package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class LoginClickListener implements View.OnClickListener {
	final ActivitySettings settings;
	LoginClickListener(ActivitySettings settings) {
		this.settings = settings;
	}

	public void onClick(View v) {
		// Acts as a toggle: it logs in when no session exists, otherwise it logs out and refreshes
		// the login icon at once.
		if(!AppHelper.isGigyaLoggedIn(this.settings))
		{
			AppHelper.loginWithFacebook(this.settings, new LoginCallback(this));
		} else {
			
			AppHelper.gigyaLogout(this.settings);
			settings.updateLoginIcon();
		}
	}
}

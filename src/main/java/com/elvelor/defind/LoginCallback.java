package com.elvelor.defind;

import android.util.Log;

import com.elvelor.util.AppHelper;

final class LoginCallback implements com.gigya.socialize.android.a.b {
	final LoginClickListener parent;
	LoginCallback(LoginClickListener parent) {
		this.parent = parent;
	}

	public void a() {
		// nothing to do
	}
	
	public void a(com.gigya.socialize.f response) {
		try
        {
            String uid = response.c("UID");
            String fbId = response.c("loginProviderUID");
            Log.e("uid", uid);
            
            // Both ids are stored before the login icon is refreshed, and this runs only if neither
            // read threw.
            AppHelper.setGigyaId(parent.settings, uid);
            AppHelper.setFbId(parent.settings, fbId);
            
            parent.settings.updateLoginIcon();
        }
        catch(com.gigya.socialize.d e)
        {
            // A failed read is only logged, and nothing is stored.
            e.printStackTrace();
        }

	}
}

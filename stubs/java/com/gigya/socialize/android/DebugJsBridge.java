// Stand-in for the gigya SDK (com.gigya.socialize.android): the object that GSWebViewActivity's
// page scripts reach as "WebViewDebug"; it passes their messages to the log.
package com.gigya.socialize.android;

import android.app.Activity;
import android.webkit.JavascriptInterface;

class DebugJsBridge {
	DebugJsBridge(Activity activity) {
	}

	@JavascriptInterface
	public void log(String message) {
		GSLogger.debug(message);
	}
}

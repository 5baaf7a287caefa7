// Stand-in for the gigya SDK (com.gigya.socialize.android): GSWebViewActivity's WebChromeClient,
// with the WebView's default behaviour.
package com.gigya.socialize.android;

import android.app.Activity;
import android.webkit.WebChromeClient;

class ChromeClient extends WebChromeClient {
	ChromeClient(Activity activity) {
	}
}

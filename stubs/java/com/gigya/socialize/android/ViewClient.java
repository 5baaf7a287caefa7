// Stand-in for the gigya SDK (com.gigya.socialize.android): GSWebViewActivity's WebViewClient,
// with the WebView's default behaviour.
package com.gigya.socialize.android;

import android.app.Activity;
import android.webkit.WebViewClient;

class ViewClient extends WebViewClient {
	ViewClient(Activity activity) {
	}
}

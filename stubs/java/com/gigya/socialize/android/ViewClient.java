// Stand-in for the gigya SDK (com.gigya.socialize.android): GSWebViewActivity's WebViewClient.
// It catches the sign-in redirect gsapi://result/, whose query or fragment (key=value&...) is the
// reply: a non-zero "error" ends the request with an error ("error_description" its message),
// otherwise the pairs are the user object (UID, loginProviderUID...). The request is the one
// GSLogger.pendingRequests holds under the activity's "rid" extra.
package com.gigya.socialize.android;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gigya.socialize.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class ViewClient extends WebViewClient {
	private static final String RESULT_PREFIX = "gsapi://result/";

	final Activity activity;

	ViewClient(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url == null || !url.startsWith(RESULT_PREFIX)) {
			return false;
		}
		RequestParams reply = parse(url.substring(RESULT_PREFIX.length()));
		PendingRequest request = GSLogger.pendingRequests.get(Integer.valueOf(activity.getIntent().getIntExtra("rid", 0)));
		if (request != null) {
			int error = reply.getInt("error", 0);
			if (error != 0) {
				request.fireError(error, reply.getString("error_description", ""), null);
			} else {
				request.complete(reply);
			}
		}
		activity.finish();
		return true;
	}

	private static RequestParams parse(String text) {
		RequestParams reply = new RequestParams();
		String[] pairs = text.split("[?#&]");
		for (int k = 0; k < pairs.length; k++) {
			int eq = pairs[k].indexOf('=');
			if (eq > 0) {
				reply.put(decode(pairs[k].substring(0, eq)), decode(pairs[k].substring(eq + 1)));
			}
		}
		return reply;
	}

	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}

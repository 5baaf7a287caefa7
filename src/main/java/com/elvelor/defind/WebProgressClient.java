/*
 * Hides the web view's loading indicator once page progress passes 98. Progress runs from 0 to 100
 * and can be reported repeatedly.
 */
package com.elvelor.defind;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressClient extends WebChromeClient {

    public void onProgressChanged(WebView webview, int progress) {
        // hideLoading can run more than once per page, for example at both 99 and 100.
        if (progress > 98)
            activity.hideLoading();
        super.onProgressChanged(webview, progress);
    }

    final ActivityWebView activity;

    WebProgressClient(ActivityWebView activitywebview) {
        activity = activitywebview;
    }
}

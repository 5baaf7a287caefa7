/*
 * Handles every link in the web view itself. Mailto links open an email intent built by
 * ActivityWebView.createEmailIntent and then reload the page. Tel links are dropped, and other
 * URLs load in the same web view.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.net.MailTo;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MailToWebViewClient extends WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        try {
            if (url.startsWith("mailto:")) {
                android.net.MailTo mailto = MailTo.parse(url);
                Intent intent = ActivityWebView.createEmailIntent(mailto.getTo(), mailto.getSubject(), mailto.getBody(), mailto.getCc());
                activity.startActivity(intent);
                webview.reload();
            } else if (!url.startsWith("tel:")) {
                webview.loadUrl(url);
            }
        } catch (Exception exception) {
            Log.e("Exception in url redirecting", (new StringBuilder(String.valueOf(exception.getMessage()))).append(" ").toString());
        }
        // Returning true stops the web view from loading the URL on its own, including after a
        // logged exception.
        return true;
    }

    final ActivityWebView activity;

    private MailToWebViewClient(ActivityWebView activitywebview) {
        activity = activitywebview;
    }

    /**
     * The byte argument is unused; this constructor forwards to the private one.
     */
    MailToWebViewClient(ActivityWebView activitywebview, byte ignored) {
        this(activitywebview);
    }
}

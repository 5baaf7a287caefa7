/*
 * Shows a web page inside the app, taking its address from the "URL" intent extra and an optional
 * heading from the "title" extra, within the slide-menu screen that BaseActivity sets up. The back
 * key steps through the page's history before BaseActivity handles it. Each start reports the
 * current URL through DeviceTracker.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvelor.api.DeviceTracker;

public class ActivityWebView extends BaseActivity {

	TextView titleView;
	String url = " ";
	WebView webView;
	RelativeLayout loadingView;
	
	
	/**
	 * Builds an ACTION_SEND intent of type message/rfc822 so that email apps can offer to handle
	 * it. The address and cc are each wrapped in a one-element array, and a null cc leaves that
	 * extra null.
	 */
	public static Intent createEmailIntent(final String address, final String subject, final String text,final String cc) {
	    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{address});
	    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
	    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
	    emailIntent.putExtra(android.content.Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
	    emailIntent.setType("message/rfc822");
	    return emailIntent;
	}

	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		
		// The window feature must be requested before setContentView. The layout must be set
		// before super.onCreate, because BaseActivity.onCreate finds every shared view with
		// findViewById on the current content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.shawbooking);
		super.onCreate(savedInstanceState);
		
		loadingView=(RelativeLayout) findViewById(R.id.load);
		Intent intent=getIntent();
		
		url=intent.getStringExtra("URL");
		
		String title = intent.getStringExtra("title");
		titleView=(TextView)findViewById(R.id.tvTitle); 
		
		
		webView=(WebView)findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new MailToWebViewClient(this, (byte) 0));
		webView.loadUrl(url);
		
		webView.getSettings().setBuiltInZoomControls(true);	 
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		// With no "title" extra, the heading keeps whatever text the layout gives it.
		if (title!=null){
			titleView.setText(title);
		}
		 
		webView.setWebChromeClient(new WebProgressClient(this));
		// Uses the loadLayout that BaseActivity found in R.layout.shawbooking; loadingView looks
		// up the same id.
		showLoading();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the page has history, goBack consumes the press and true is returned. Otherwise
		// BaseActivity decides, closing an open menu or passing the key on.
		boolean result=true;
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(webView.canGoBack())
			{
				webView.goBack();
			}
			else
		      result=super.onKeyDown(keyCode, event);
		}
		
		else result=super.onKeyDown(keyCode, event);
			
		return result;
			
	}
	
	
	@Override
	protected void onStart() {

		// This runs before super.onStart, so the report is sent before the analytics session in
		// BaseActivity.onStart begins.
		DeviceTracker.report(this, 4, "WebView : " + url);
		super.onStart();
	}
	
}

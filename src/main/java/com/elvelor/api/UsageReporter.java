/*
 * Sends one usage report as a form post on an AsyncTask background thread, built from the static
 * fields that DeviceTracker fills just before it starts the task. The reply is discarded and every
 * failure is ignored, so the caller never learns the result.
 */
package com.elvelor.api;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

final class UsageReporter extends AsyncTask<Void, Void, Void> {

	private static Void sendUsageReport() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY, new UsernamePasswordCredentials("USERNAME", "PASSWORD"));
		HttpPost httpPost = new HttpPost(ApiConstants.url("https://203.0.113.10/usertrack/post.php"));

		try {
			// The 2 is only a starting capacity; the list grows to hold all fourteen pairs.
			List nameValuePairs = new ArrayList(2);
			// DeviceOS is always the literal Android, not DeviceTracker.platform.
			nameValuePairs.add(new BasicNameValuePair("DeviceOS", "Android"));
			nameValuePairs.add(new BasicNameValuePair("OSVersion", DeviceTracker.osVersion));
			nameValuePairs.add(new BasicNameValuePair("DeviceManufacturer", DeviceTracker.manufacturer));
			nameValuePairs.add(new BasicNameValuePair("Model", DeviceTracker.model));
			nameValuePairs.add(new BasicNameValuePair("ApplicationVersion", DeviceTracker.appVersion));
			nameValuePairs.add(new BasicNameValuePair("Level", Integer.toString(DeviceTracker.level)));
			nameValuePairs.add(new BasicNameValuePair("Screen", DeviceTracker.screen));
			nameValuePairs.add(new BasicNameValuePair("Latitude", DeviceTracker.latitude));
			nameValuePairs.add(new BasicNameValuePair("Longitude", DeviceTracker.longitude));
			nameValuePairs.add(new BasicNameValuePair("MobileNumber", DeviceTracker.mobileNumber));
			nameValuePairs.add(new BasicNameValuePair("MacAddress", DeviceTracker.macAddress));
			nameValuePairs.add(new BasicNameValuePair("SearchString", DeviceTracker.searchString));
			nameValuePairs.add(new BasicNameValuePair("RegistrationID", DeviceTracker.registrationId));
			// Milliseconds since the epoch at send time, not at the moment DeviceTracker collected
			// the other values.
			nameValuePairs.add(new BasicNameValuePair("Timestamp", Long.toString(System.currentTimeMillis())));
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			// BasicResponseHandler throws for statuses of 300 and above, which lands in the
			// ignored ClientProtocolException branch; on success the body is read and dropped.
			httpClient.execute(httpPost, new BasicResponseHandler());
		} catch (ClientProtocolException e) {
		} catch (IOException e) {
		}

		return null;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return sendUsageReport();
	}
}

/*
 * Asks the server on a background thread whether the installed version code is the latest for this
 * package. On the UI thread it then either shows the update dialog or schedules the app to open.
 * Any network failure or parse failure, or a response without "success", falls through to
 * scheduleOpen(200), so the splash always moves on. onPreExecute first creates the activity's
 * handler on the UI thread.
 */
package com.elvelor.defind;

import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.elvelor.api.ApiConstants;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

final class VersionCheckTask extends AsyncTask<Object, Object, Object> {

	final SplashActivity activity;

	VersionCheckTask(SplashActivity activity) {
		this.activity = activity;
	}

	private String fetchLatestVersion() {
		HttpClient client;
		HttpGet request;
		String responseString = null;
		try {
			// Looper.prepare throws when this pooled worker thread already has a looper from an
			// earlier run, and the empty catch absorbs that.
			Looper.prepare();
		} catch (Exception e1) {
		}
		try {
			PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			// The installed version code and package name are sent as query parameters for the
			// server to compare.
			String currentVersionCode = String.valueOf(pInfo.versionCode);
			client = new DefaultHttpClient();
			request = new HttpGet(ApiConstants.url("http://203.0.113.10/app-rebrand/android/check?version_code=") + currentVersionCode + "&package_name=" + activity.getPackageName());
			ResponseHandler<String> responseHandler = new BasicResponseHandler();
			// BasicResponseHandler returns the body as a string and throws for status codes of 300
			// and above. Like any other failure, that leaves responseString null.
			responseString = client.execute(request, responseHandler);
		} catch (Exception e) {
		}
		return responseString;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchLatestVersion();
	}

	@Override
	protected final void onPostExecute(Object result) {
		String versionResult = (String) result;
		super.onPostExecute(result);
		// The condition reduces to null or not containing "success". This substring test runs
		// before any parsing.
		if (versionResult == null || !(versionResult != null && versionResult.contains("success"))) {
			activity.scheduleOpen(200);
			return;
		}
		
		try {
			JSONObject jsonData = new JSONObject(versionResult);
			JSONObject success = jsonData.getJSONObject("success");
			// optBoolean gives false when is_latest is missing, so such a response is treated as
			// outdated and shows the dialog. The optString calls give "" for missing keys.
			if (!success.optBoolean("is_latest")) {

				String latestVersion = success.optString("latest_version");
				String appName = success.optString("application_name");
				String packageName = success.optString("package_name");

				String str = "Please download " + appName + " " + latestVersion + " to continue using as this version of deF!ND will cease by end of this month";
				// The method returns here so that scheduleOpen is not called while the update
				// dialog is showing.
				activity.showMessageDialog(str, packageName);
				return;
			}
		} catch (JSONException e) {
		}

		// This is reached when the version is the latest or when the JSON could not be read, for
		// example when "success" is not an object.
		activity.scheduleOpen(200);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// The handler is created here because onPreExecute runs on the UI thread, so it is bound
		// to that thread's looper.
		activity.handler = new Handler();
	}

}

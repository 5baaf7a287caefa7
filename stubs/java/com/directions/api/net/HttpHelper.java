// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a plain HTTP GET.
package com.directions.api.net;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET for the directions requests.
 */
public class HttpHelper {

	/**
	 * The body of a GET on url as UTF-8 text, or "" when the request fails, which the caller's
	 * JSON parse then rejects.
	 */
	public static String getResponse(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			in.close();
			connection.disconnect();
			return body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("HttpHelper", e.getMessage() + " ");
			return "";
		}
	}
}

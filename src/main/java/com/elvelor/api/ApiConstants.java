/*
 * Rewrites outside URLs so that one configured server can stand in for every host; callers wrap
 * each literal URL in url() and append their own path parts afterwards.
 */
package com.elvelor.api;

/**
 * Every outside URL of the app passes through {@link #url(String)}. The system property
 * {@code api.server} (for example http://127.0.0.1:8080) names a server that stands in for all
 * outside hosts; unset, URLs are used as written.
 */
public final class ApiConstants {

	/** The app's data server, read by ActivityHelper and MallManager. */
	public static final String DATA_SERVER = "http://data.cityguide.example/api/";

	/** Returns the URL as written, or with its scheme://host[:port] replaced by the setting. */
	public static String url(String url) {
		String server = System.getProperty("api.server");
		if (server == null || server.length() == 0) {
			return url;
		}
		return server + url.substring(url.indexOf('/', url.indexOf("://") + 3));
	}
}

package com.elvelor.api;

/**
 * Every outside URL of the app passes through {@link #url(String)}. The system property
 * {@code api.server} (for example http://127.0.0.1:8080) names a server that stands in for all
 * outside hosts; unset, URLs are used as written.
 */
public final class ApiConstants {

	/** The system property naming the stand-in server. */
	public static final String SERVER_PROPERTY = "api.server";

	/** The app's data server, read by ActivityHelper and MallManager. */
	public static final String DATA_SERVER = "http://data.cityguide.example/api/";

	/** Returns the URL as written, or with its scheme://host[:port] replaced by the setting. */
	public static String url(String url) {
		String server = System.getProperty(SERVER_PROPERTY);
		int start = url == null ? -1 : url.indexOf("://");
		if (server == null || server.length() == 0 || start < 0) {
			return url;
		}
		int end = start + 3;
		while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
			end++;
		}
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		return server + url.substring(end);
	}
}

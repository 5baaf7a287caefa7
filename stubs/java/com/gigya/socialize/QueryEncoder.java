// Stand-in for the gigya SDK (com.gigya.socialize): writes parameters as a URL query string,
// key=value joined by "&", both URL-encoded (UTF-8), in the order put; a null value gives "key=".
package com.gigya.socialize;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class QueryEncoder {

	private QueryEncoder() {
	}

	public static String encode(RequestParams params) {
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, Object> entry : params.values.entrySet()) {
			if (b.length() > 0) {
				b.append('&');
			}
			b.append(encode(entry.getKey()));
			b.append('=');
			if (entry.getValue() != null) {
				b.append(encode(String.valueOf(entry.getValue())));
			}
		}
		return b.toString();
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}

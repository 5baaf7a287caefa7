package com.elvelor.stub;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * bit.ly v3 under /v3/shorten: the long URL (longUrl) gets a short one in {@code <url>} (the one
 * element UrlShortener reads), http://bit.ly/ and a hash numbered in the order URLs were first
 * asked; the same URL keeps its hash. A missing longUrl answers no url.
 */
final class ShortenHandler extends StubHandler {

	final Map<String, String> hashes = new HashMap<String, String>();

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String longUrl = param(query(exchange), "longUrl");
		String body = "";
		if (longUrl.length() > 0) {
			String hash;
			synchronized (hashes) {
				hash = hashes.get(longUrl);
				if (hash == null) {
					hash = "d" + Integer.toString(hashes.size() + 1, 36);
					hashes.put(longUrl, hash);
				}
			}
			body = "<url>http://bit.ly/" + hash + "</url>";
		}
		reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><response>" + body + "</response>");
	}
}

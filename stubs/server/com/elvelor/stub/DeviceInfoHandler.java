package com.elvelor.stub;

import java.io.IOException;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * The trailer device check (TrailerFetcher) under /home/info: trailers play on phones whose
 * Android version (phonedata.osversion) is at least movies.txt's minOs; otherwise the message says
 * why.
 */
final class DeviceInfoHandler extends StubHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange);
		String min = records("movies.txt", "device").get(0).get("minOs");
		String os = param(q, "phonedata.osversion");
		boolean canPlay = version(os) >= version(min);
		reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><info><can_play>" + canPlay
				+ "</can_play><message>" + xml("Trailers play on Android " + min + " or later; this "
						+ param(q, "phonedata.manufacturer") + " " + param(q, "phonedata.model") + " runs <b>" + os + "</b>.")
				+ "</message></info>");
	}

	/** "4.0.3" -> 4.0 (major and minor); unreadable -> 0. */
	static double version(String v) {
		String[] parts = v.split("\\.");
		try {
			return Integer.parseInt(parts[0]) + (parts.length > 1 ? Integer.parseInt(parts[1]) / 100.0 : 0);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

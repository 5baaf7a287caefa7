package com.elvelor.stub;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * The walking-directions server (DirectionsTask) under /maps/api/directions/: a route from origin
 * to destination ("lat,lng" each) along the two sides of the box they span, first east or west,
 * then north or south, as JSON with its legs, steps, bounds and encoded polylines. Distances are
 * great-circle metres, durations those of a 1.25 m/s walk.
 */
final class DirectionsHandler extends StubHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange);
		double[] from, to;
		try {
			from = point(param(q, "origin"));
			to = point(param(q, "destination"));
		} catch (RuntimeException e) {
			reply(exchange, 200, "application/json", "{\"status\":\"INVALID_REQUEST\",\"routes\":[]}");
			return;
		}
		double[] corner = { from[0], to[1] };
		// When mode is absent, travel_mode comes out empty here, whereas the Directions API
		// defaults to driving and reports DRIVING.
		String mode = param(q, "mode").toUpperCase(Locale.ENGLISH);
		String first = step(from, corner, mode, "Head <b>" + (to[1] >= from[1] ? "east" : "west") + "</b>");
		String second = step(corner, to, mode, "Turn <b>" + (to[0] >= from[0] ? "north" : "south") + "</b>");
		int metres = metres(from, corner) + metres(corner, to);
		// The start and end addresses echo the raw query text, where the Directions API returns
		// geocoded addresses, and this route has none of the API's summary or warnings fields.
		String json = "{\"status\":\"OK\",\"routes\":[{\"copyrights\":\"Stand-in directions\",\"bounds\":{\"northeast\":"
				+ latLng(Math.max(from[0], to[0]), Math.max(from[1], to[1])) + ",\"southwest\":"
				+ latLng(Math.min(from[0], to[0]), Math.min(from[1], to[1])) + "},\"legs\":[{" + measures(metres)
				+ ",\"start_location\":" + latLng(from[0], from[1]) + ",\"end_location\":" + latLng(to[0], to[1])
				+ ",\"start_address\":\"" + param(q, "origin") + "\",\"end_address\":\"" + param(q, "destination")
				+ "\",\"steps\":[" + first + "," + second + "]}],\"overview_polyline\":{\"points\":"
				+ quote(encode(from, corner, to)) + "}}]}";
		reply(exchange, 200, "application/json", json);
	}

	private static double[] point(String latLng) {
		String[] parts = latLng.split(",");
		return new double[] { Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()) };
	}

	private static String step(double[] a, double[] b, String mode, String instruction) {
		return "{" + measures(metres(a, b)) + ",\"start_location\":" + latLng(a[0], a[1]) + ",\"end_location\":"
				+ latLng(b[0], b[1]) + ",\"travel_mode\":\"" + mode + "\",\"html_instructions\":"
				+ quote(instruction) + ",\"polyline\":{\"points\":" + quote(encode(a, b))
				+ "}}";
	}

	private static int metres(double[] a, double[] b) {
		return (int) Math.round(km(a[0], a[1], b[0], b[1]) * 1000);
	}

	private static String measures(int metres) {
		int seconds = (int) Math.round(metres / 1.25);
		return "\"distance\":{\"text\":\"" + String.format(Locale.ENGLISH, "%.1f km", metres / 1000.0) + "\",\"value\":"
				+ metres + "},\"duration\":{\"text\":\"" + Math.max(1, Math.round(seconds / 60.0)) + " mins\",\"value\":"
				+ seconds + "}";
	}

	private static String latLng(double lat, double lng) {
		return "{\"lat\":" + lat + ",\"lng\":" + lng + "}";
	}

	/** The points as an encoded polyline: deltas of 1e-5 degrees, 5-bit chunks plus 63. */
	static String encode(double[]... points) {
		StringBuilder out = new StringBuilder();
		long lastLat = 0, lastLng = 0;
		for (double[] p : points) {
			long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
			chunk(out, lat - lastLat);
			chunk(out, lng - lastLng);
			lastLat = lat;
			lastLng = lng;
		}
		return out.toString();
	}

	private static void chunk(StringBuilder out, long value) {
		long v = value < 0 ? ~(value << 1) : value << 1;
		while (v >= 0x20) {
			out.append((char) ((0x20 | (v & 0x1f)) + 63));
			v >>= 5;
		}
		out.append((char) (v + 63));
	}
}

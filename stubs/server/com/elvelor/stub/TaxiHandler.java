package com.elvelor.stub;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * The taxi booking service on every taxi host: booking.seam checks a booking against taxi.txt and
 * stores it under a new job number, active_booking_list.seam lists the bookings of a customer and
 * phone, cancel_booking.seam cancels one by job number and phone. Answers are XML: booking and
 * cancel give {@code <status>} (1 done, 0 refused) and {@code <message>} (the app reads no cancel
 * answer), the list gives {@code <bookings>} of {@code <booking>} elements. The operator's terms
 * page (privacy_policy.mvn) lists the terms of taxi.txt.
 */
final class TaxiHandler extends StubHandler {

	static final String DATA = "taxi.txt";
	static final String[] FIELDS = { "jobNo", "phoneNumber", "address", "pickupLocation", "eta", "bookingDate",
			"bookingTime", "pickupDate", "pickupTime", "taxiNo", "status" };
	final List<Map<String, String>> bookings = new ArrayList<Map<String, String>>();

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange);
		synchronized (bookings) {
			if (path.equals("/Onrust/booking.seam")) {
				reply(exchange, 200, "text/xml", book(q));
			} else if (path.equals("/Onrust/active_booking_list.seam")) {
				reply(exchange, 200, "text/xml", list(q));
			} else if (path.equals("/Onrust/cancel_booking.seam")) {
				reply(exchange, 200, "text/xml", cancel(q));
			} else if (path.equals("/privacy_policy.mvn")) {
				reply(exchange, 200, "text/html", terms(DATA, "Terms of use"));
			} else {
				reply(exchange, 404, "text/plain", "No such endpoint: " + path);
			}
		}
	}

	static String answer(int status, String message) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><response><status>" + status + "</status><message>"
				+ xml(message) + "</message></response>";
	}

	private String book(Map<String, String> q) {
		Map<String, String> rule = records(DATA, "rule").get(0);
		Map<String, String> type = null;
		for (Map<String, String> t : records(DATA, "type")) {
			if (t.get("no").equals(param(q, "taxiType"))) {
				type = t;
			}
		}
		int cabs = intParam(q, "numberOfCabs", 0);
		boolean advance = q.containsKey("pickupDate");
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		Date now = new Date(), pickup = now;
		if (!param(q, "phoneNumber").matches("\\d{" + rule.get("phoneDigits") + "}")) {
			return answer(0, "Please enter a valid mobile number");
		}
		if ((param(q, "streetName") + param(q, "postalCode")).trim().length() == 0) {
			return answer(0, "Please set your pick-up address");
		}
		if (type == null || cabs < 1 || cabs > Integer.parseInt(rule.get("maxCabs"))) {
			return answer(0, "Please choose up to " + rule.get("maxCabs") + " taxis of a listed type");
		}
		if (advance) {
			try {
				pickup = format.parse(param(q, "pickupDate") + " " + param(q, "pickupTime"));
			} catch (ParseException e) {
				return answer(0, "Please choose the pick-up date and time");
			}
			if (pickup.getTime() < now.getTime() + Integer.parseInt(rule.get("advanceMinutes")) * 60000L) {
				return answer(0, "Advance bookings must be at least " + rule.get("advanceMinutes")
						+ " minutes ahead");
			}
		}
		int job = 1001 + bookings.size();
		Map<String, String> b = new HashMap<String, String>();
		b.put("jobNo", "J" + job);
		b.put("customerRef", param(q, "customerRef"));
		b.put("phoneNumber", param(q, "phoneNumber"));
		b.put("address", (param(q, "blockNumber") + " " + param(q, "streetName") + " " + param(q, "buildingName") + " "
				+ param(q, "postalCode")).trim().replaceAll(" +", " "));
		b.put("pickupLocation", param(q, "pickupLocation"));
		b.put("bookingDate", format.format(now).substring(0, 10));
		b.put("bookingTime", format.format(now).substring(11));
		b.put("pickupDate", format.format(pickup).substring(0, 10));
		b.put("pickupTime", format.format(pickup).substring(11));
		b.put("eta", advance ? "" : type.get("eta") + " mins");
		b.put("taxiNo", advance ? "" : type.get("plate") + (1000 + job % 9000) + "X");
		b.put("status", advance ? "Confirmed" : "Dispatched");
		bookings.add(b);
		return answer(1, "Successful Booking");
	}

	private String list(Map<String, String> q) {
		if (param(q, "phoneNumber").length() == 0) {
			return answer(0, "Missing phone number");
		}
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><bookings>");
		for (Map<String, String> b : bookings) {
			if (b.get("phoneNumber").equals(param(q, "phoneNumber")) && b.get("customerRef").equals(param(q, "customerRef"))) {
				s.append("<booking>");
				for (String field : FIELDS) {
					s.append("<").append(field).append(">").append(xml(b.get(field))).append("</").append(field).append(">");
				}
				s.append("</booking>");
			}
		}
		return s.append("</bookings>").toString();
	}

	private String cancel(Map<String, String> q) {
		for (Map<String, String> b : bookings) {
			if (b.get("jobNo").equals(param(q, "jobNo")) && b.get("phoneNumber").equals(param(q, "phoneNumber"))) {
				b.put("status", "Cancelled");
			}
		}
		return answer(1, "Booking cancelled");
	}
}

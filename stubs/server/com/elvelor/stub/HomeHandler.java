package com.elvelor.stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;

/**
 * The start and home stand-ins, from home.txt: the update server's JSON check
 * (/app-rebrand/android/check) and XML check (/), the usage report server (/usertrack/post.php,
 * HTTP Basic auth; the reports stay in the recorded requests), the AIML search server
 * (/talkserver.php) and the coordinates-to-address service (/Onrust/convert_latlong.seam, also used
 * by the taxi screens) and the terms and conditions page (/plain_text/tac.html).
 */
final class HomeHandler extends StubHandler {

	static final String DATA = "home.txt";
	static final String[] FIELDS = { "blockNumber", "streetName", "buildingName", "sectorCode",
			"neighbourhood", "postalCode", "addressRef" };
	static final List<String> DAYS = Arrays.asList("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday");

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> q = query(exchange);
		if (path.equals("/app-rebrand/android/check")) {
			Map<String, String> app = app(param(q, "package_name"));
			if (app == null) {
				reply(exchange, 200, "application/json", "{\"error\":\"unknown package\"}");
				return;
			}
			boolean latest = intParam(q, "version_code", 0) >= Integer.parseInt(app.get("versionCode"));
			reply(exchange, 200, "application/json", "{\"success\":{\"is_latest\":" + latest + ",\"latest_version\":\""
					+ app.get("versionName") + "\",\"application_name\":\"" + app.get("name") + "\",\"package_name\":\""
					+ app.get("package") + "\"}}");
		} else if (path.equals("/")) {
			Map<String, String> app = app(param(q, "package_name"));
			reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><update><version_code>"
					+ app.get("versionCode") + "</version_code><version_name>" + xml(app.get("versionName"))
					+ "</version_name><package_name>" + app.get("package") + "</package_name><message>"
					+ xml(app.get("message")) + "</message></update>");
		} else if (path.equals("/usertrack/post.php")) {
			String auth = exchange.getRequestHeaders().getFirst("Authorization");
			if (auth == null || !auth.startsWith("Basic ")) {
				exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"usertrack\"");
				reply(exchange, 401, "text/plain", "Authorization required");
				return;
			}
			reply(exchange, 200, "text/plain", "");
		} else if (path.equals("/talkserver.php")) {
			String body = new String(StubServer.readAll(exchange.getRequestBody()), "UTF-8");
			int start = body.indexOf("<input>") + 7, end = body.indexOf("</input>");
			reply(exchange, 200, "text/xml", talk(start < 7 || end < start ? "" : body.substring(start, end)
					.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")));
		} else if (path.equals("/Onrust/convert_latlong.seam")) {
			reply(exchange, 200, "text/xml", address(q));
		} else if (path.equals("/plain_text/tac.html")) {
			reply(exchange, 200, "text/html", terms(DATA, "Terms and conditions"));
		} else {
			reply(exchange, 404, "text/plain", "No such endpoint: " + path);
		}
	}

	/** The package's record, or the first one when no package is named. */
	private static Map<String, String> app(String pkg) {
		for (Map<String, String> app : records(DATA, "app")) {
			if (pkg.length() == 0 || app.get("package").equals(pkg)) {
				return app;
			}
		}
		return null;
	}

	/**
	 * The search the query asks for: the area and category of its first known word, "near me" or
	 * "around me" as AroundMe, "nearest" or "closest" as the distance sort, "in PLACE" as Location,
	 * "to PLACE" as a taxi Destination, a business or brand name of data.txt as Keyword (else
	 * General), the rest as the keyword. For a taxi, the index of the type it names among the booking
	 * form's options (taxi.txt's types, option i sent as number i + 1), and a day ("today",
	 * "tomorrow", a weekday, "dd/MM" or "dd/MM/yyyy") or a time ("9am", "9:30 pm", "18:30") makes an
	 * advance booking. The reply's Date and Time, in the form's button formats, take what the query
	 * names and the rest from now.
	 */
	static String talk(String text) {
		String rest = " " + text.toLowerCase().trim() + " ", area = "Search", category = "", place = "", to = "";
		String brand = "General", when = "", advance = "No";
		for (String kind : new String[] { "business", "deal" }) {
			for (Map<String, String> b : records(DataHandler.DATA, kind)) {
				brand = brand.equals("General") && rest.contains(" " + b.get("name").toLowerCase() + " ") ? b.get("name") : brand;
			}
		}
		for (Map<String, String> word : records(DATA, "aiml")) {
			if (area.equals("Search") && category.length() == 0 && rest.contains(word.get("word"))) {
				area = word.get("area");
				category = word.get("category");
				// A plain search keeps its word as the keyword: the app drops such a category.
				rest = area.equals("Search") ? rest : rest.replaceAll("\\S*" + word.get("word") + "\\S*", " ");
			}
		}
		boolean aroundMe = rest.contains(" near me ") || rest.contains(" around me ");
		rest = rest.replace(" near me ", " ").replace(" around me ", " ");
		boolean nearest = rest.contains(" nearest ") || rest.contains(" closest ");
		rest = rest.replace(" nearest ", " ").replace(" closest ", " ");
		int taxiType = 0;
		if (area.equals("Taxi")) {
			for (Map<String, String> type : records(TaxiHandler.DATA, "type")) {
				for (String word : type.get("name").toLowerCase().split("[^a-z]+")) {
					taxiType = word.length() > 0 && rest.contains(" " + word + " ") ? Integer.parseInt(type.get("no")) - 1 : taxiType;
				}
			}
			Calendar at = Calendar.getInstance();
			Matcher day = Pattern.compile(" (?:on )?(today|tomorrow|(\\d{1,2})/(\\d{1,2})(?:/(\\d{4}))?|" + String.join("|", DAYS)
					+ ")(?= )").matcher(rest);
			if (day.find()) {
				if (day.group(1).equals("tomorrow")) {
					at.add(Calendar.DAY_OF_MONTH, 1);
				} else if (day.group(2) != null) {
					at.set(day.group(4) == null ? at.get(Calendar.YEAR) : Integer.parseInt(day.group(4)),
							Integer.parseInt(day.group(3)) - 1, Integer.parseInt(day.group(2)));
				} else if (DAYS.contains(day.group(1))) {
					at.add(Calendar.DAY_OF_MONTH, (DAYS.indexOf(day.group(1)) + 1 - at.get(Calendar.DAY_OF_WEEK) + 7) % 7);
				}
				rest = rest.substring(0, day.start()) + rest.substring(day.end());
				advance = "Yes";
			}
			Matcher time = Pattern.compile(" (?:at )?(\\d{1,2})(?::(\\d{2}))? ?([ap]m)?(?= )").matcher(rest);
			while (time.find()) {
				if (time.group(2) != null || time.group(3) != null) {
					int hour = Integer.parseInt(time.group(1));
					at.set(Calendar.HOUR_OF_DAY, time.group(3) == null ? hour : hour % 12 + (time.group(3).equals("pm") ? 12 : 0));
					at.set(Calendar.MINUTE, time.group(2) == null ? 0 : Integer.parseInt(time.group(2)));
					rest = rest.substring(0, time.start()) + rest.substring(time.end());
					advance = "Yes";
					break;
				}
			}
			when = "<Date>" + new SimpleDateFormat("dd/MM/yyyy").format(at.getTime()) + "</Date><Time>"
					+ new SimpleDateFormat("HH:mm").format(at.getTime()) + "</Time>";
		}
		if (rest.contains(" to ")) {
			to = rest.substring(rest.lastIndexOf(" to ") + 4).trim();
			rest = rest.substring(0, rest.lastIndexOf(" to ") + 1);
		}
		if (rest.contains(" in ")) {
			place = rest.substring(rest.lastIndexOf(" in ") + 4).trim();
			rest = rest.substring(0, rest.lastIndexOf(" in ") + 1);
		}
		String keyword = rest.trim().replaceAll("\\s+", " ");
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><reply><Action>" + xml(keyword) + "</Action><ActionType>" + area
				+ "</ActionType><Category>" + xml(category) + "</Category><Keyword>" + xml(brand) + "</Keyword><Location>" + xml(place)
				+ "</Location>" + (nearest ? "<SearchType>SORT_BY_DISTANCE</SearchType>" : "") + "<AroundMe>" + aroundMe
				+ "</AroundMe><TaxiType>" + taxiType + "</TaxiType><IsAdvancedBooking>" + advance + "</IsAdvancedBooking>" + when
				+ "<Destination>" + xml(to) + "</Destination></reply>";
	}

	/** The known address nearest the point if within 0.5 km, else one with empty fields. */
	private static String address(Map<String, String> q) {
		Map<String, String> found = null;
		try {
			double lat = Double.parseDouble(param(q, "latitude")), lng = Double.parseDouble(param(q, "longitude")), best = 0.5;
			for (Map<String, String> a : records(DATA, "address")) {
				double d = km(lat, lng, Double.parseDouble(a.get("lat")), Double.parseDouble(a.get("lng")));
				if (d <= best) {
					best = d;
					found = a;
				}
			}
		} catch (NumberFormatException e) {
			found = null;
		}
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><address>");
		for (String field : FIELDS) {
			s.append("<").append(field).append(">").append(found == null ? "" : xml(found.get(field))).append("</").append(field).append(">");
		}
		return s.append("</address>").toString();
	}
}

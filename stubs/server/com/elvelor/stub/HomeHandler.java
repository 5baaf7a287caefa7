package com.elvelor.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * The start and home stand-ins, from home.txt: the update server's JSON check
 * (/app-rebrand/android/check) and XML check (/), the usage report server (/usertrack/post.php,
 * HTTP Basic auth, reports kept in reports), the AIML search server (/talkserver.php) and the
 * coordinates-to-address service (/Onrust/convert_latlong.seam, also used by the taxi screens).
 */
final class HomeHandler extends StubHandler {

	static final String DATA = "home.txt";
	static final String[] FIELDS = { "blockNumber", "streetName", "buildingName", "sectorCode",
			"neighbourhood", "postalCode", "addressRef" };
	/** The usage reports received, one form body each. */
	static final List<String> reports = new ArrayList<String>();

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
			reports.add(new String(StubServer.readAll(exchange.getRequestBody()), "UTF-8"));
			reply(exchange, 200, "text/plain", "Stored report " + reports.size());
		} else if (path.equals("/talkserver.php")) {
			String body = new String(StubServer.readAll(exchange.getRequestBody()), "UTF-8");
			int start = body.indexOf("<input>") + 7, end = body.indexOf("</input>");
			reply(exchange, 200, "text/xml", talk(start < 7 || end < start ? "" : body.substring(start, end)
					.replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")));
		} else if (path.equals("/Onrust/convert_latlong.seam")) {
			reply(exchange, 200, "text/xml", address(q));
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
	 * "around me" as AroundMe, "in PLACE" as Location, "to PLACE" as a taxi Destination, the rest as
	 * the keyword.
	 */
	static String talk(String text) {
		String rest = " " + text.toLowerCase().trim() + " ", area = "Search", category = "", place = "", to = "";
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
				+ "</ActionType><Category>" + xml(category) + "</Category><Keyword>General</Keyword><Location>" + xml(place)
				+ "</Location><SearchType>Nearest</SearchType><AroundMe>" + aroundMe + "</AroundMe><TaxiType>0</TaxiType>"
				+ "<IsAdvancedBooking>No</IsAdvancedBooking><Destination>" + xml(to) + "</Destination></reply>";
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

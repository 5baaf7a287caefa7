package com.elvelor.stub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * The FoodSearch JSON server (FoodSearchApi) under /FoodSearch/, from food.txt: eateries near a
 * place (by price tier or by food tag, nearest first, within the distance asked in km), the food
 * tags near a place, one eatery's details and its reviews (by its page URL), and the eatery pages.
 * Every answer is a JSON array.
 */
final class FoodSearchHandler extends StubHandler {

	static final String DATA = "food.txt";

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/FoodSearch/".length());
		Map<String, String> q = query(exchange);
		String self = self(exchange);
		if (path.startsWith("eatery/")) {
			Map<String, String> e = byUrl(path);
			reply(exchange, e == null ? 404 : 200, "text/html", "<html><body><h1>"
					+ xml(e == null ? path : e.get("name")) + "</h1></body></html>");
			return;
		}
		StringBuilder out = new StringBuilder();
		if (path.equals("GetEateries.aspx") || path.equals("GetEateriesByFood.aspx")) {
			boolean byFood = path.equals("GetEateriesByFood.aspx");
			for (Map<String, String> e : near(q, Double.parseDouble(param(q, "distance")))) {
				if (byFood ? tagged(e, param(q, "tags")) : e.get("price").equals(param(q, "price"))) {
					Map<String, Object> o = eatery(e, self);
					o.put("Distance", String.format(Locale.ENGLISH, "%.2fkm", Double.parseDouble(e.get("km"))));
					o.put("Location", e.get("lat") + "," + e.get("lng"));
					o.put("Reviews", String.valueOf(reviews(e).size()));
					o.put("DisplayScore", e.get("score"));
					o.put("RecommendedTags", e.get("tags").replace(",", ", "));
					json(out, o);
				}
			}
		} else if (path.equals("GetFoods.aspx")) {
			final Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
			for (Map<String, String> e : near(q, 2)) {
				for (String tag : e.get("tags").split(",")) {
					counts.put(tag, counts.containsKey(tag) ? counts.get(tag) + 1 : 1);
				}
			}
			List<String> tags = new ArrayList<String>(counts.keySet());
			Collections.sort(tags, new Comparator<String>() {
				@Override
				public int compare(String a, String b) {
					int c = counts.get(b) - counts.get(a);
					return c != 0 ? c : a.compareTo(b);
				}
			});
			for (String tag : tags) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("Tags", tag);
				json(out, o);
			}
		} else if (path.equals("GetEateryDetails.aspx")) {
			Map<String, String> e = byUrl(param(q, "url"));
			if (e != null) {
				Map<String, Object> o = eatery(e, self);
				o.put("Latitude", Double.valueOf(e.get("lat")));
				o.put("Longitude", Double.valueOf(e.get("lng")));
				o.put("DisplayScore", e.get("score"));
				o.put("PricePerPax", e.get("pax"));
				o.put("Recommended", Integer.valueOf(e.get("recommended")));
				o.put("Votes", Integer.valueOf(e.get("votes")));
				o.put("Reviews", Integer.valueOf(reviews(e).size()));
				o.put("PhoneNumber", e.get("phone"));
				json(out, o);
			}
		} else if (path.equals("GetEateryReviews.aspx")) {
			Map<String, String> e = byUrl(param(q, "url"));
			for (Map<String, String> r : e == null ? new ArrayList<Map<String, String>>() : reviews(e)) {
				Map<String, Object> o = new LinkedHashMap<String, Object>();
				o.put("Date", r.get("date"));
				o.put("Description", r.get("description"));
				o.put("Title", r.get("title"));
				json(out, o);
			}
		} else {
			reply(exchange, 404, "text/plain", "No such endpoint: " + path);
			return;
		}
		reply(exchange, 200, "application/json", "[" + out + "]");
	}

	/** Name, page URL, address and image of an eatery, the fields every answer shares. */
	private static Map<String, Object> eatery(Map<String, String> e, String self) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		o.put("Name", e.get("name"));
		o.put("URL", self + "/FoodSearch/eatery/" + e.get("id"));
		o.put("Address", e.get("address"));
		o.put("Image", self + "/api/image?id=" + e.get("id") + "&size=100x100");
		return o;
	}

	/** The eateries within km of latitude/longitude, nearest first, each with its "km". */
	private static List<Map<String, String>> near(Map<String, String> q, double km) {
		double lat = Double.parseDouble(param(q, "latitude")), lng = Double.parseDouble(param(q, "longitude"));
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> e : records(DATA, "eatery")) {
			double d = km(lat, lng, Double.parseDouble(e.get("lat")), Double.parseDouble(e.get("lng")));
			if (d <= km) {
				e.put("km", String.valueOf(d));
				list.add(e);
			}
		}
		Collections.sort(list, new Comparator<Map<String, String>>() {
			@Override
			public int compare(Map<String, String> a, Map<String, String> b) {
				return Double.compare(Double.parseDouble(a.get("km")), Double.parseDouble(b.get("km")));
			}
		});
		return list;
	}

	private static boolean tagged(Map<String, String> e, String tag) {
		for (String t : e.get("tags").split(",")) {
			if (t.equalsIgnoreCase(tag.trim())) {
				return true;
			}
		}
		return false;
	}

	/** The eatery whose page URL (or path) ends with its id. */
	private static Map<String, String> byUrl(String url) {
		for (Map<String, String> e : records(DATA, "eatery")) {
			if (url.endsWith("/" + e.get("id"))) {
				return e;
			}
		}
		return null;
	}

	private static List<Map<String, String>> reviews(Map<String, String> e) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : records(DATA, "review")) {
			if (r.get("of").equals(e.get("id"))) {
				list.add(r);
			}
		}
		return list;
	}

	/** Appends one JSON object (strings quoted, numbers as they are), comma-separated. */
	static void json(StringBuilder out, Map<String, Object> o) {
		out.append(out.length() > 0 ? ",{" : "{");
		boolean first = true;
		for (Map.Entry<String, Object> field : o.entrySet()) {
			out.append(first ? "" : ",").append(quote(field.getKey())).append(':');
			out.append(field.getValue() instanceof String ? quote((String) field.getValue()) : String.valueOf(field.getValue()));
			first = false;
		}
		out.append('}');
	}
}

package com.elvelor.stub;

import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.sun.net.httpserver.HttpExchange;

/**
 * The app's data server (ActivityHelper, MallManager) under /api/, from data.txt (trailers: the
 * video trailer.mp4 under /api/video/{key}.mp4). Lists answer
 * {@code <response status="200|201" total="N">} with one page of items (page from 1, size).
 */
final class DataHandler extends StubHandler {

	static final String DATA = "data.txt";
	static final String VIDEO = "trailer.mp4";
	static final String[] LISTS = { "cuisine", "mrt", "hours", "photo" };

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring("/api/".length());
		Map<String, String> q = query(exchange);
		String self = self(exchange);
		if (path.equals("image")) {
			reply(exchange, 200, "image/png", png(param(q, "id"), param(q, "size")));
			return;
		}
		if (path.equals("book")) {
			reply(exchange, 200, "text/html", "<html><body><h1>Booking</h1><p>" + xml(title(param(q, "movie")))
					+ " at " + xml(param(q, "cinema")) + ", " + xml(param(q, "date")) + " " + xml(param(q, "time"))
					+ "</p></body></html>");
			return;
		}
		// A trailer the data names: the placeholder video (one solid frame) beside the data.
		for (Map<String, String> m : records(DATA, "movie")) {
			if (path.equals("video/" + m.get("trailerKey") + ".mp4")) {
				reply(exchange, 200, "video/mp4", DataHandler.class.getResourceAsStream(VIDEO).readAllBytes());
				return;
			}
		}
		if (path.startsWith("page/")) {
			reply(exchange, 200, "text/html", "<html><body><h1>" + xml(path.substring(5)) + "</h1></body></html>");
			return;
		}
		List<Map<String, String>> items = new ArrayList<Map<String, String>>();
		String tag = path;
		StringBuilder extra = new StringBuilder();
		if (path.equals("movies")) {
			tag = "movie";
			for (Map<String, String> m : records(DATA, "movie")) {
				if (m.get("showing").equals(param(q, "comingSoon").equals("1") ? "0" : "1")) {
					items.add(movie(m, self));
				}
			}
		} else if (path.equals("movie")) {
			items = movieById(q, self);
		} else if (path.equals("trailer")) {
			for (Map<String, String> m : records(DATA, "movie")) {
				if (m.get("trailerKey").equals(param(q, "key"))) {
					extra.append("<url>").append(xml(self + "/api/video/" + m.get("trailerKey") + ".mp4")).append("</url>");
				}
			}
			answer(exchange, extra.length() > 0 ? 200 : 201, 0, extra.toString());
			return;
		} else if (path.equals("cinemas") || path.equals("malls")) {
			tag = path.substring(0, path.length() - 1);
			items = records(DATA, tag);
		} else if (path.equals("showtimes")) {
			showTimes(q, self, extra);
			answer(exchange, extra.length() > 0 ? 200 : 201, 0, extra.toString());
			return;
		} else if (path.equals("reviews")) {
			tag = "review";
			for (Map<String, String> r : records(DATA, "review")) {
				if (r.get("of").equals(param(q, "id"))) {
					items.add(r);
				}
			}
		} else if (path.equals("businesses") || path.equals("deals") || path.equals("business")) {
			tag = "business";
			items = places(path.equals("deals") ? "deal" : "business", q, self);
			// A deal's id (deals list, hot-deal push) gets the deal's own record.
			if (items.isEmpty() && path.equals("business")) {
				items = places("deal", q, self);
			}
		} else if (path.equals("events")) {
			tag = "event";
			String date = param(q, "date");
			for (Map<String, String> e : records(DATA, "event")) {
				if (category(e, q) && keyword(e, q) && (date.length() == 0
						|| e.get("startDate").compareTo(date) <= 0 && e.get("endDate").compareTo(date) >= 0)) {
					items.add(e);
				}
			}
		} else {
			reply(exchange, 404, "text/plain", "No such endpoint: " + path);
			return;
		}
		int size = intParam(q, "size", 1000), page = intParam(q, "page", 1);
		for (int i = (page - 1) * size; i >= 0 && i < items.size() && i < page * size; i++) {
			extra.append(element(tag, items.get(i), self));
		}
		answer(exchange, items.isEmpty() ? 201 : 200, items.size(), extra.toString());
	}

	private static void answer(HttpExchange exchange, int status, int total, String body) throws IOException {
		reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><response status=\"" + status
				+ "\" total=\"" + total + "\">" + body + "</response>");
	}

	/**
	 * One record as an element; list fields (comma-separated) become repeated elements, and paths
	 * ("/api/...") become URLs of this server.
	 */
	static String element(String tag, Map<String, String> record, String self) {
		StringBuilder s = new StringBuilder("<" + tag + ">");
		for (Map.Entry<String, String> field : record.entrySet()) {
			boolean list = false;
			for (String l : LISTS) {
				list |= l.equals(field.getKey());
			}
			for (String value : list ? field.getValue().split(",") : new String[] { field.getValue() }) {
				s.append("<").append(field.getKey()).append(">").append(xml(value.startsWith("/") ? self + value : value.trim())).append("</")
						.append(field.getKey()).append(">");
			}
		}
		return s.append("</").append(tag).append(">").toString();
	}

	private static List<Map<String, String>> movieById(Map<String, String> q, String self) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (Map<String, String> m : records(DATA, "movie")) {
			if (m.get("id").equals(param(q, "id"))) {
				list.add(movie(m, self));
			}
		}
		return list;
	}

	private static Map<String, String> movie(Map<String, String> m, String self) {
		m.put("isShowingNow", m.remove("showing"));
		m.remove("times");
		m.put("posterUrl", self + "/api/image?id=poster-" + m.get("id") + "&size=200x300");
		m.put("shareUrl", self + "/api/movie?id=" + m.get("id"));
		return m;
	}

	private static String title(String id) {
		for (Map<String, String> m : records(DATA, "movie")) {
			if (m.get("id").equals(id)) {
				return m.get("title");
			}
		}
		return id;
	}

	/**
	 * Show times of the day asked (yyyyMMdd): by movie (every cinema listed, with or without
	 * sessions) or by cinema. Cinema i shows released movie j when (i + j + day of month) % 3 != 0.
	 */
	private static void showTimes(Map<String, String> q, String self, StringBuilder out) throws IOException {
		String date = param(q, "date");
		SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.ENGLISH);
		SimpleDateFormat session = new SimpleDateFormat("EEE MMM d H:m:s 'SGT' yyyy", Locale.ENGLISH);
		in.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
		session.setTimeZone(in.getTimeZone());
		int day = Integer.parseInt(date.substring(6));
		String iso = date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6);
		List<Map<String, String>> cinemas = records(DATA, "cinema"), movies = records(DATA, "movie");
		for (int i = 0; i < cinemas.size(); i++) {
			Map<String, String> c = cinemas.get(i);
			if (q.containsKey("cinema") && !c.get("code").equals(q.get("cinema"))) {
				continue;
			}
			out.append("<cinema><code>").append(c.get("code")).append("</code><name>").append(xml(c.get("name")))
					.append("</name><phone>").append(c.get("phone")).append("</phone>");
			for (int j = 0; j < movies.size(); j++) {
				Map<String, String> m = movies.get(j);
				if (q.containsKey("movie") && !m.get("id").equals(q.get("movie")) || m.get("releaseDate").compareTo(iso) > 0
						|| (i + j + day) % 3 == 0) {
					continue;
				}
				for (String time : m.get("times").split(",")) {
					Date at;
					try {
						at = in.parse(date + " " + time);
					} catch (java.text.ParseException e) {
						throw new IOException(e);
					}
					String booking = self + "/api/book?cinema=" + URLEncoder.encode(c.get("name"), "UTF-8") + "&movie="
							+ m.get("id") + "&date=" + date + "&time=" + time;
					out.append("<showtime><movieId>").append(m.get("id")).append("</movieId><session>")
							.append(session.format(at)).append("</session><time>").append(time)
							.append("</time><bookingUrl>").append(xml(URLEncoder.encode(booking, "UTF-8")))
							.append("</bookingUrl></showtime>");
				}
			}
			out.append("</cinema>");
		}
	}

	/**
	 * Businesses or deals: by id, or filtered by category, hawker, keyword, card and radius km
	 * around lat/lng, nearest first when a place is given.
	 */
	private static List<Map<String, String>> places(String kind, Map<String, String> q, String self) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		double lat = Double.parseDouble(q.containsKey("lat") ? q.get("lat") : "0");
		double lng = Double.parseDouble(q.containsKey("lng") ? q.get("lng") : "0");
		int radius = intParam(q, "radius", 0);
		for (Map<String, String> b : records(DATA, kind)) {
			double km = lat == 0 && lng == 0 ? 0
					: km(lat, lng, Double.parseDouble(b.get("lat")), Double.parseDouble(b.get("lng")));
			b.put("distance", String.valueOf(km));
			if (q.containsKey("id") ? b.get("id").equals(q.get("id"))
					: category(b, q) && keyword(b, q) && card(b, param(q, "card")) && (radius <= 0 || km <= radius)
							&& param(q, "hawker").equals(b.containsKey("hawker") ? b.get("hawker") : "")) {
				if (b.containsKey("imageId")) {
					b.put("logo", self + "/api/image?id=" + b.get("imageId") + "&size=100x100");
				}
				list.add(b);
			}
		}
		if (lat != 0 || lng != 0) {
			Collections.sort(list, new Comparator<Map<String, String>>() {
				@Override
				public int compare(Map<String, String> a, Map<String, String> b) {
					return Double.compare(Double.parseDouble(a.get("distance")), Double.parseDouble(b.get("distance")));
				}
			});
		}
		return list;
	}

	/** "", "All" and the events' first tab take every category; "&amp;" reads as "&". */
	private static boolean category(Map<String, String> r, Map<String, String> q) {
		String c = param(q, "category").replace("&amp;", "&");
		return c.length() == 0 || c.equals("All") || c.equals("Events Calendar") || c.equals(r.get("category"));
	}

	/** The keyword (quotes dropped) in the name, category, cuisine or description, any case. */
	private static boolean keyword(Map<String, String> r, Map<String, String> q) {
		String k = param(q, "keyword").replace("\"", "").trim().toLowerCase(Locale.ENGLISH);
		String text = (r.get("name") + " " + r.get("category") + " " + r.get("cuisine") + " " + r.get("description"))
				.toLowerCase(Locale.ENGLISH);
		return text.contains(k);
	}

	/** No cards asked, or the deal takes one of them. */
	private static boolean card(Map<String, String> r, String cards) {
		if (cards.length() == 0) {
			return true;
		}
		for (String card : cards.split(",")) {
			if (r.containsKey("cards") && ("," + r.get("cards") + ",").contains("," + card.trim() + ",")) {
				return true;
			}
		}
		return false;
	}
}

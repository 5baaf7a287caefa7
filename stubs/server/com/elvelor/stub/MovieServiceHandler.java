package com.elvelor.stub;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.sun.net.httpserver.HttpExchange;

/**
 * The movie service (MovieApi) under /movie-service/, over data.txt's movies: it keeps each user's
 * token (a batch asked with another token is refused) and ratings (1 like, 0 dislike, -1 unsure),
 * and answers the quiz batch, the match values, the personality and its picks from them. Answers
 * are {@code <response><status>...}.
 */
final class MovieServiceHandler extends StubHandler {

	final Map<String, String> tokens = new HashMap<String, String>();
	final Map<String, Map<String, Integer>> ratings = new HashMap<String, Map<String, Integer>>();

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// e.g. /movie-service//user/rate_movie/u1/m101/1 -> [user, rate_movie, u1, m101, 1]
		String[] p = exchange.getRequestURI().getPath().replaceAll("/+", "/").substring("/movie-service/".length()).split("/");
		Map<String, String> form = form(new String(StubServer.readAll(exchange.getRequestBody()), "UTF-8"));
		String action = p.length > 1 ? p[0] + "/" + p[1] : "";
		StringBuilder out = new StringBuilder();
		String status = "SUCCESS";
		synchronized (this) {
			if (action.equals("user/update_token") && p.length == 3) {
				status = param(form, "access_token").length() > 0 ? "success" : "ERROR";
				if (status.equals("success")) {
					tokens.put(p[2], form.get("access_token"));
				}
			} else if (action.equals("user/movies") && p.length == 4 && tokens.containsKey(p[2])
					&& !tokens.get(p[2]).equals(form.get("access_token"))) {
				status = "INVALID_TOKEN";
			} else if (action.equals("user/movies") && p.length == 4) {
				// Movies out now or opening within the given days.
				SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
				iso.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
				String until = iso.format(new Date(System.currentTimeMillis() + Long.parseLong(p[3]) * 86400000L));
				for (Map<String, String> m : records(DataHandler.DATA, "movie")) {
					if (m.get("releaseDate").compareTo(until) <= 0) {
						out.append(movie(m, exchange, false));
					}
				}
			} else if (action.equals("user/rate_movie") && p.length == 5 && genre(p[3]) != null) {
				user(p[2]).put(p[3], Integer.valueOf(p[4]));
			} else if (p[0].equals("feedback") && p.length == 3 && p[2].matches("[01]")) {
				// A feedback vote (0 or 1) is taken: the status stays SUCCESS.
			} else if (action.equals("user/get_movie_match_values") && p.length == 3) {
				for (int i = 0; form.containsKey("movies[" + i + "]"); i++) {
					String id = form.get("movies[" + i + "]");
					double value = score(p[2], genre(id));
					out.append("<MovieMatchValue><movie_id>").append(xml(id)).append("</movie_id><value>")
							.append(String.format(Locale.ENGLISH, "%.1f", value)).append("</value><temperature>")
							.append(value >= 7 ? "high" : value < 4 ? "low" : "med").append("</temperature></MovieMatchValue>");
				}
			} else if (action.equals("user/personality") && p.length == 3) {
				personality(p[2], exchange, out);
			} else {
				status = "ERROR";
			}
		}
		reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><response><status>" + status
				+ "</status>" + out + "</response>");
	}

	/** The user's ratings, movie id to rating. */
	Map<String, Integer> user(String userId) {
		if (!ratings.containsKey(userId)) {
			ratings.put(userId, new HashMap<String, Integer>());
		}
		return ratings.get(userId);
	}

	static String genre(String movieId) {
		for (Map<String, String> m : records(DataHandler.DATA, "movie")) {
			if (m.get("id").equals(movieId)) {
				return m.get("genre");
			}
		}
		return null;
	}

	/** 0 to 10: 5 plus 5 times (likes - dislikes) / ratings, over the user's ratings of the genre. */
	double score(String userId, String genre) {
		int likes = 0, dislikes = 0, count = 0;
		for (Map.Entry<String, Integer> r : user(userId).entrySet()) {
			if (genre != null && genre.equals(genre(r.getKey()))) {
				count++;
				likes += r.getValue() == 1 ? 1 : 0;
				dislikes += r.getValue() == 0 ? 1 : 0;
			}
		}
		return 5 + 5.0 * (likes - dislikes) / Math.max(1, count);
	}

	/** The personality of the best-scored genre the user liked, and the movies not disliked, best first. */
	private void personality(final String userId, HttpExchange exchange, StringBuilder out) {
		Map<String, String> best = null;
		double bestScore = 5;
		// The catch-all "*" comes last in the file: it is taken when no genre scores above 5.
		for (Map<String, String> p : records("movies.txt", "personality")) {
			double score = p.get("genre").equals("*") ? 0 : score(userId, p.get("genre"));
			if (score > bestScore || best == null && p.get("genre").equals("*")) {
				best = p;
				bestScore = Math.max(score, bestScore);
			}
		}
		out.append("<personality>").append(xml(best.get("name"))).append("</personality><description>")
				.append(xml(best.get("description"))).append("</description>");
		List<Map<String, String>> picks = new ArrayList<Map<String, String>>();
		for (Map<String, String> m : records(DataHandler.DATA, "movie")) {
			if (!Integer.valueOf(0).equals(user(userId).get(m.get("id")))) {
				picks.add(m);
			}
		}
		Collections.sort(picks, new Comparator<Map<String, String>>() {
			public int compare(Map<String, String> a, Map<String, String> b) {
				return Double.compare(score(userId, b.get("genre")), score(userId, a.get("genre")));
			}
		});
		for (Map<String, String> m : picks) {
			out.append(movie(m, exchange, true));
		}
	}

	private static String movie(Map<String, String> m, HttpExchange exchange, boolean details) {
		return "<movie><id>" + xml(m.get("id")) + "</id><title>" + xml(m.get("title")) + "</title><posterUrl>"
				+ xml(self(exchange) + "/api/image?id=poster-" + m.get("id") + "&size=200x300") + "</posterUrl>"
				+ (details ? "<releaseDate>" + xml(m.get("releaseDate")) + "</releaseDate><isShowingNow>"
						+ m.get("showing") + "</isShowingNow>" : "") + "</movie>";
	}
}

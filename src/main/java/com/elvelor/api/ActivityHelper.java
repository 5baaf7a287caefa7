/*
 * Fetches movies, show times, cinemas, reviews, businesses, deals and events from the data server
 * and turns each XML answer into the app's entity objects. Every public call builds a path from
 * enc-encoded parameters and goes through get. get opens the connection, reads the whole answer
 * into a Node tree and records the root's status and total in the shared fields. Mapper methods
 * (movie, business, address, showTimes) then copy child element texts into entity setters. Most
 * calls return null on any exception. search, searchDeals and fetchTrailer throw instead, and
 * fetchBusinessDetails returns its argument unchanged or partly filled.
 */
package com.elvelor.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import android.content.Context;
import android.util.Xml;

import com.elvelor.entity.Address2;
import com.elvelor.entity.Review;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.Cinema;
import com.elvelor.entity.Contact;
import com.elvelor.entity.Event;
import com.elvelor.entity.MapState;
import com.elvelor.entity.MovieShowTime;
import com.elvelor.entity.OrderInfo;

/**
 * The app's client of its data server (ApiConstants.DATA_SERVER, through the api.server setting).
 * Every answer is XML with a root {@code <response status="200" total="N">}: 200 found, 201 nothing
 * found; a failed request leaves status 0. Pages count from 1.
 */
public final class ActivityHelper {

	/**
	 * Every get writes both fields: it resets them to 0 before the request and then sets them from
	 * the root. They describe only the latest request, so read them right after the call they
	 * belong to. Calls on one instance from several threads overwrite each other's values.
	 */
	int statusCode;
	/**
	 * Comes from the root's total attribute, or 0 when it is absent. The list methods pass it on
	 * into SearchResult and EateryResult.
	 */
	int totalCount;

	public ActivityHelper(Context context) {
	}

	/** 0 when the last request failed, 201 when it found nothing, 200 otherwise. */
	public final int getStatusCode() {
		return statusCode;
	}

	/** The number of matches of the last list request, over all its pages. */
	public final int getTotalCount() {
		return totalCount;
	}

	/** Matches left out before the first page: the server pages from the first match, so 0. */
	public final int getTotal() {
		return 0;
	}

	/** Reviews (and their count, getTotalCount) of the last getReviews call. */
	public final int getReviewCount() {
		// Holds the total of whichever request ran last, so it gives the review count only when
		// getReviews was the most recent call.
		return totalCount;
	}

	/** The URL of an image by id (or path) and size key, e.g. "pc_100x100". */
	public final String getImageUrl(String id, String size) {
		// Both parts go through enc, so a null id or size becomes an empty parameter. A path with
		// slashes is percent-encoded, e.g. "a/b" is sent as "a%2Fb".
		return ApiConstants.url(ApiConstants.DATA_SERVER + "image?id=" + enc(id) + "&size=" + enc(size));
	}

	// ---- movies ----

	public final ArrayList<OrderInfo> getMovies(boolean comingSoon) {
		try {
			ArrayList<OrderInfo> list = new ArrayList<OrderInfo>();
			// all searches the whole tree, so movie elements are found at any depth below the
			// root. An answer with none gives an empty list, not null.
			for (Node n : get("movies?comingSoon=" + (comingSoon ? 1 : 0)).all("movie")) {
				list.add(movie(n));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	/** The movie's details, or null. */
	public final OrderInfo getMovieDetails(String movieId) {
		try {
			// first takes the earliest movie in document order. A status 201 answer with no movie
			// element yields null, just as a failure does.
			Node n = get("movie?id=" + enc(movieId)).first("movie");
			return n == null ? null : movie(n);
		} catch (Exception e) {
			return null;
		}
	}

	/** The trailer's video URL; throws when there is none. */
	public final String fetchTrailer(String key) throws IOException {
		try {
			// Parser errors are wrapped as IOException, so callers handle one exception type. A
			// failed connection already throws IOException from get.
			Node n = get("trailer?key=" + enc(key)).first("url");
			if (n == null) {
				throw new IOException("No trailer " + key);
			}
			return n.text;
		} catch (XmlPullParserException e) {
			throw new IOException(e);
		}
	}

	/** Every cinema with its distance from the map position (Cinema.updateDistance). */
	public final ArrayList<Cinema> getNearbyCinemas() {
		try {
			ArrayList<Cinema> list = new ArrayList<Cinema>();
			// Each cinema element supplies its own address fields through address(), the same
			// mapper that businesses use.
			for (Node n : get("cinemas").all("cinema")) {
				Cinema cinema = new Cinema();
				cinema.setCinemaCode(n.get("code"));
				cinema.setCinemaName(n.get("name"));
				cinema.setChainName(n.get("chain"));
				cinema.setBranch(n.get("branch"));
				cinema.setAddress(address(n));
				cinema.updateDistance();
				list.add(cinema);
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	/** The movie's show times on a day (yyyyMMdd), by cinema name; every cinema is a key. */
	public final HashMap<String, ArrayList<MovieShowTime>> getShowTimes(String movieId, String date) {
		try {
			HashMap<String, ArrayList<MovieShowTime>> map = new HashMap<String, ArrayList<MovieShowTime>>();
			// Keys are cinema names as sent. If two cinema elements share a name, only the later
			// list is kept, and a cinema without a name is stored under the empty string.
			for (Node c : get("showtimes?movie=" + enc(movieId) + "&date=" + enc(date)).all("cinema")) {
				map.put(c.get("name"), showTimes(c));
			}
			return map;
		} catch (Exception e) {
			return null;
		}
	}

	/** Today's show times (Singapore time) of every movie at the cinema. */
	public final ArrayList<MovieShowTime> getShowTimesByCinema(String cinemaCode) {
		// The day is formatted in Singapore time whatever the device zone. At 20:00 UTC, for
		// example, the request already asks for the next day.
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
		day.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
		try {
			ArrayList<MovieShowTime> list = new ArrayList<MovieShowTime>();
			// All cinema elements are flattened into one list. Each show time still carries its
			// own cinema name and phone, set in showTimes.
			for (Node c : get("showtimes?cinema=" + enc(cinemaCode) + "&date=" + day.format(new Date())).all("cinema")) {
				list.addAll(showTimes(c));
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	// ---- reviews ----

	/** One page of the reviews of a movie or business; getReviewCount gives their number. */
	public final ArrayList<Review> getReviews(String id, int page) {
		try {
			ArrayList<Review> list = new ArrayList<Review>();
			// Page size is fixed at 10 here, while search and searchDeals take pageSize from the
			// caller.
			for (Node n : get("reviews?id=" + enc(id) + "&page=" + page + "&size=10").all("review")) {
				Review review = new Review();
				review.setDate(n.get("date"));
				review.setBody(n.get("body"));
				review.setReviewer(n.get("reviewer"));
				review.setTitle(n.get("title"));
				review.setRating(n.get("rating"));
				list.add(review);
			}
			return list;
		} catch (Exception e) {
			return null;
		}
	}

	/** The number of reviews of a movie or business. */
	public final int getReviewCount(String id) {
		// The list is discarded and only the total recorded by get is used. A failed request
		// leaves totalCount at 0, so a failure and zero reviews look the same.
		getReviews(id, 1);
		return totalCount;
	}

	// ---- businesses, deals, events ----

	/**
	 * One page of businesses matching the keyword and category, sorted by sort ("DISTANCE") from
	 * the place, within radius km (0: any distance).
	 */
	public final SearchResult search(String keyword, String category, int page, int pageSize, String sort, int radius,
			double latitude, double longitude, String unused) throws XmlPullParserException, IOException {
		// The sort value rides on the path's own query, and list appends the remaining parameters
		// with '&'.
		Node root = list("businesses?sort=" + enc(sort), keyword, category, page, pageSize, radius, latitude, longitude);
		// totalCount is read after list's get has set it, so SearchResult gets this request's
		// total. A parse error in any business, e.g. a non-numeric rating, propagates as
		// NumberFormatException.
		return new SearchResult(this, totalCount, businesses(root));
	}

	/** One page of the hawker centres, with their distances from the place held in MapState. */
	public final ArrayList<BusinessDetails> getBusinessPage(String page) {
		try {
			// here() appends the MapState place at call time, so the server's distance values
			// match where the map stood when the page was requested.
			return businesses(get("businesses?category=Hawker+Centre&page=" + enc(page) + "&size=10" + here()));
		} catch (Exception e) {
			return null;
		}
	}

	/** One page of the stalls of a hawker centre. */
	public final ArrayList<BusinessDetails> getBusinesses(String page, String hawkerName) {
		try {
			// hawkerName is encoded, so a name with spaces is sent with '+' in their place.
			return businesses(get("businesses?hawker=" + enc(hawkerName) + "&page=" + enc(page) + "&size=10"));
		} catch (Exception e) {
			return null;
		}
	}

	/** Fills in the business's details (by its id, kept in name; distance from MapState's place) and returns it. */
	public final BusinessDetails fetchBusinessDetails(BusinessDetails details) {
		try {
			// The id is read from getName because business() stores the id tag in name.
			Node n = get("business?id=" + enc(details.getName()) + here()).first("business");
			if (n != null) {
				// business overwrites every field of details and sets empty strings for absent
				// tags. If a number fails to parse midway, fields set before it keep their new
				// values and the rest stay as they were.
				business(n, details);
			}
		} catch (Exception e) {
			// Any failure is swallowed, so the caller always gets back the same object it passed
			// in.
			e.getMessage();
		}
		return details;
	}

	/**
	 * One page of deals matching the keyword and category, nearest the place first, within radius km
	 * (0: any distance); cards, if not empty, names the bank cards ("DBS,UOB") a deal must take.
	 */
	public final ArrayList<BusinessDetails> searchDeals(String keyword, String category, int page, int pageSize,
			String cards, int radius, double latitude, double longitude) throws XmlPullParserException, IOException {
		// A null or empty cards value is sent as a card parameter with no value.
		return businesses(list("deals?card=" + enc(cards), keyword, category, page, pageSize, radius, latitude, longitude));
	}

	/** One page of the events of a category on a day (yyyy-MM-dd); the result's page is the total. */
	public final EateryResult getEvents(String keyword, String category, int page, int pageSize, String date) {
		try {
			ArrayList<Event> list = new ArrayList<Event>();
			// keyword, category and date are encoded, while page and pageSize go in as plain
			// numbers.
			for (Node n : get("events?keyword=" + enc(keyword) + "&category=" + enc(category) + "&page=" + page
					+ "&size=" + pageSize + "&date=" + enc(date)).all("event")) {
				Event event = new Event();
				event.setTitle(n.get("id"));
				event.setVenue(n.get("name"));
				event.setCategory(n.get("venue"));
				event.setDetails(n.get("channel"));
				event.setPrice(n.get("description"));
				event.setDate(n.get("startDate"));
				event.setTime(n.get("endDate"));
				event.setLocation(n.get("hours"));
				event.setImageUrl(n.get("image"));
				event.setUrl(n.get("url"));
				list.add(event);
			}
			return new EateryResult(this, totalCount, list);
		} catch (Exception e) {
			return null;
		}
	}

	// ---- reading ----

	private Node list(String path, String keyword, String category, int page, int pageSize, int radius,
			double latitude, double longitude) throws XmlPullParserException, IOException {
		// path must already carry a query ('?...') because every parameter is joined with '&'.
		// Doubles use Java's default text: 1.3521 is sent as "1.3521", but 0.0001 becomes
		// "1.0E-4".
		return get(path + "&keyword=" + enc(keyword) + "&category=" + enc(category) + "&page=" + page + "&size="
				+ pageSize + "&radius=" + radius + "&lat=" + latitude + "&lng=" + longitude);
	}

	/**
	 * Collects business elements at any depth below the root; an answer with none gives an empty
	 * list.
	 */
	private static ArrayList<BusinessDetails> businesses(Node root) {
		ArrayList<BusinessDetails> list = new ArrayList<BusinessDetails>();
		for (Node n : root.all("business")) {
			list.add(business(n, new BusinessDetails()));
		}
		return list;
	}

	/**
	 * Business fields by tag. The Address2 slots follow the bookmark table: city = block number,
	 * postalCode = street name, building = neighbourhood, room = postal code, street = unit number,
	 * unit = building name.
	 */
	private static BusinessDetails business(Node n, BusinessDetails b) {
		b.setName(n.get("id"));
		b.setSubtitle(n.get("name"));
		// Absent or empty numeric tags fall back to "0". A non-numeric value throws
		// NumberFormatException out of business.
		b.setRating(Float.parseFloat(n.get("rating", "0")));
		b.setPostalCode(n.get("logo"));
		b.setLogoUrl(n.get("listing"));
		b.setShortName(n.get("imageId"));
		b.setDistrict(n.get("phone"));
		b.setRegion(n.get("description"));
		b.setStreet(n.get("url"));
		b.setArea(n.get("website"));
		b.setCode(n.get("reservation"));
		b.setDescription(n.get("startDate"));
		b.setSummary(n.get("endDate"));
		b.setImageUrl(n.get("remark"));
		b.setThumbnail(n.get("price"));
		b.setSequence(Integer.parseInt(n.get("recommended", "0")));
		b.setTotal(Integer.parseInt(n.get("votes", "0")));
		b.setDistance(Double.parseDouble(n.get("distance", "0")));
		Address2 a = address(n);
		b.setLocation(a);
		b.setLatitude(a.getLatitude());
		b.setLongitude(a.getLongitude());
		b.setFeatures(n.texts("mrt"));
		b.setShowtimes(n.texts("hours"));
		b.setScreenings(n.texts("photo"));
		b.setTags(n.texts("category"));
		b.setMenus(n.texts("cuisine"));
		ArrayList<Contact> deals = new ArrayList<Contact>();
		// A business gets at most one deal: a Contact is made only when dealTitle has text.
		// Otherwise the list is empty, never null.
		if (n.get("dealTitle").length() > 0) {
			Contact c = new Contact();
			c.setName(n.get("dealTitle"));
			c.setPhone(n.get("terms"));
			c.setEmail(n.get("cards"));
			deals.add(c);
		}
		b.setCategories(deals);
		return b;
	}

	/**
	 * Shared by businesses and cinemas. A missing lat or lng gives 0.0.
	 */
	private static Address2 address(Node n) {
		Address2 a = new Address2();
		a.setAddress(n.get("address"));
		a.setCity(n.get("blockNo"));
		a.setPostalCode(n.get("streetName"));
		a.setBuilding(n.get("neighbourhood"));
		a.setRoom(n.get("postalCode"));
		a.setStreet(n.get("unitNumber"));
		a.setUnit(n.get("buildingName"));
		a.setLatitude(Double.parseDouble(n.get("lat", "0")));
		a.setLongitude(Double.parseDouble(n.get("lng", "0")));
		return a;
	}

	private static OrderInfo movie(Node n) {
		OrderInfo m = new OrderInfo();
		m.setRouteName(n.get("id"));
		m.setStartPoint(n.get("title"));
		m.setNotes(n.get("posterUrl"));
		m.setServiceFee(n.get("rating"));
		m.setPassengerPhone(n.get("releaseDate"));
		// Only the exact text "1" marks a movie as showing; "true" or an absent tag gives false.
		m.setActive("1".equals(n.get("isShowingNow")));
		m.setTicketStatus(n.get("cast"));
		m.setDepartureTime(n.get("description"));
		m.setCarrierName(n.get("trailerKey"));
		m.setFareAmount(n.get("runningTime"));
		m.setArrivalTime(n.get("classification"));
		m.setEndPoint(n.get("genre"));
		m.setPaymentMethod(n.get("distributor"));
		m.setTicketCode(n.get("director"));
		m.setVehicleType(n.get("shareUrl"));
		return m;
	}

	/** The show times of one cinema element; the session reads "EEE MMM d H:m:s SGT yyyy". */
	private static ArrayList<MovieShowTime> showTimes(Node cinema) throws java.text.ParseException {
		// 'SGT' is quoted, so the session text must contain those three letters literally. The
		// zone is set separately so that parse reads the time as Singapore time. The single-letter
		// H, m and s fields also accept two-digit values.
		SimpleDateFormat session = new SimpleDateFormat("EEE MMM d H:m:s 'SGT' yyyy", Locale.ENGLISH);
		session.setTimeZone(TimeZone.getTimeZone("Asia/Singapore"));
		ArrayList<MovieShowTime> list = new ArrayList<MovieShowTime>();
		for (Node n : cinema.all("showtime")) {
			MovieShowTime st = new MovieShowTime();
			st.setMovieId(n.get("movieId"));
			st.setCinemaName(cinema.get("name"));
			st.setPhone(cinema.get("phone"));
			st.setSessionOn(n.get("session"));
			// A session that does not match throws ParseException, which makes the calling get
			// method return null for the whole request.
			st.setSessionDate(session.parse(n.get("session")));
			st.setTime(n.get("time"));
			st.setBookingUrl(n.get("bookingUrl"));
			list.add(st);
		}
		return list;
	}

	/** MapState's place as lat/lng parameters. */
	private static String here() {
		// The place is read at each call, not cached, so it follows the latest MapState values.
		return "&lat=" + MapState.getInstance().getPlaceLatitude() + "&lng=" + MapState.getInstance().getPlaceLongitude();
	}

	private static String enc(String s) {
		try {
			// A null input is sent as an empty value. Spaces become '+' and other reserved
			// characters become percent escapes.
			return URLEncoder.encode(s == null ? "" : s, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	/** Fetches path from the data server and reads its XML; status and total come from the root. */
	private Node get(String path) throws XmlPullParserException, IOException {
		// Resetting first means a connection or read failure leaves status 0, which getStatusCode
		// reports as a failed request.
		statusCode = 0;
		totalCount = 0;
		HttpURLConnection connection = (HttpURLConnection) new URL(ApiConstants.url(ApiConstants.DATA_SERVER + path)).openConnection();
		// The connect and read phases are each limited to 10 seconds. A timeout throws
		// SocketTimeoutException, which is an IOException.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		// getInputStream throws for HTTP codes of 400 and above, so only successful answers reach
		// the parser.
		InputStream in = connection.getInputStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			// nextTag moves from the document start past whitespace to the root's start tag, which
			// is where Node.read requires the parser to stand.
			parser.nextTag();
			Node root = Node.read(parser);
			// total is parsed before status, so a non-numeric total throws while status is still
			// 0. A missing status attribute counts as 200.
			totalCount = Integer.parseInt(root.attr("total", "0"));
			statusCode = Integer.parseInt(root.attr("status", "200"));
			return root;
		} finally {
			// The stream is closed even when parsing fails.
			in.close();
		}
	}

	/** An element read whole: its attributes, text and child elements. */
	static final class Node {
		String name;
		/**
		 * Starting at "" means get and texts never see a null text.
		 */
		String text = "";
		HashMap<String, String> attributes = new HashMap<String, String>();
		ArrayList<Node> children = new ArrayList<Node>();

		/** Reads the element the parser stands on, up to its end tag. */
		static Node read(XmlPullParser parser) throws XmlPullParserException, IOException {
			// The parser must stand on a START_TAG. On return it stands on this element's END_TAG,
			// so the caller's loop continues with the next sibling.
			Node node = new Node();
			node.name = parser.getName();
			for (int i = 0; i < parser.getAttributeCount(); i++) {
				node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
			}
			StringBuilder text = new StringBuilder();
			// Child elements are read recursively and consume their own events, so only text
			// directly inside this element is gathered. Text split around children is joined:
			// "a<b/>c" gives "ac".
			for (int type = parser.next(); type != XmlPullParser.END_TAG; type = parser.next()) {
				if (type == XmlPullParser.START_TAG) {
					node.children.add(read(parser));
				} else if (type == XmlPullParser.TEXT) {
					text.append(parser.getText());
				}
			}
			// Trimming makes whitespace-only content empty, which get treats as absent.
			node.text = text.toString().trim();
			return node;
		}

		String attr(String key, String fallback) {
			// containsKey decides, not a null check, so an attribute present with an empty value
			// returns "" rather than the fallback.
			return attributes.containsKey(key) ? attributes.get(key) : fallback;
		}

		/** The text of the first child element so named, or "". */
		String get(String child) {
			return get(child, "");
		}

		String get(String child, String fallback) {
			for (Node n : children) {
				// Only direct children are searched, and a child with empty text is skipped. For
				// <rating/><rating>4</rating>, get("rating") returns "4".
				if (n.name.equals(child) && n.text.length() > 0) {
					return n.text;
				}
			}
			return fallback;
		}

		/** Every descendant element so named, in document order. */
		ArrayList<Node> all(String element) {
			ArrayList<Node> list = new ArrayList<Node>();
			for (Node n : children) {
				// A match is not searched further, so a same-named element nested inside a match
				// is not returned. The node itself is never included.
				if (n.name.equals(element)) {
					list.add(n);
				} else {
					list.addAll(n.all(element));
				}
			}
			return list;
		}

		Node first(String element) {
			// Builds the full match list and then keeps only the first entry.
			ArrayList<Node> list = all(element);
			return list.isEmpty() ? null : list.get(0);
		}

		ArrayList<String> texts(String element) {
			ArrayList<String> list = new ArrayList<String>();
			for (Node n : all(element)) {
				// Empty texts are kept, unlike in get, so list positions follow the elements one
				// for one.
				list.add(n.text);
			}
			return list;
		}
	}
}

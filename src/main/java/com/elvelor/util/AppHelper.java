/*
 * Keeps every persisted setting in one private SharedPreferences file through small get and put
 * helpers, and each write is committed at once on the calling thread. Missing strings read as "",
 * missing counters as 0, and each flag has its own default, so the guide and promo flags start
 * true and are only ever switched off here. The sign-in client is created once and cached for the
 * whole process, while signed-in status is derived from the stored gigya id alone. The remaining
 * methods build intents, dialogs, URLs and analytics calls, and they read the application object
 * as Util where they need search state.
 */
package com.elvelor.util;

import com.elvelor.api.ApiConstants;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import com.elvelor.defind.ActivityHotDealsSearchResult;
import com.elvelor.defind.ActivityMapDirection;
import com.elvelor.defind.ActivitySGMalls;
import com.elvelor.defind.ActivitySearchResult;
import com.elvelor.defind.ActivityTaxiTab;
import com.elvelor.defind.JinniFBLogin;
import com.elvelor.defind.JinniMovieBattle;
import com.elvelor.defind.JinniResult;
import com.elvelor.defind.Search;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.SearchFilter;
import com.flurry.android.FlurryAgent;
import com.gigya.socialize.RequestParams;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.a.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers shared by every screen: the stored settings (one preferences file), dialogs,
 * analytics, sign-in and the routes to other screens.
 */
public final class AppHelper {
	/**
	 * All keys below live in this one file; changing the name leaves earlier values unread.
	 */
	static final String PREFS = "ElvelorSettings";
	static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
	static final String GIGYA_KEY = "YOUR_GIGYA_API_KEY";
	/** Search radius in km when none is stored; Settings offers 1, 2, 5 and 10. */
	static final int DEFAULT_RADIUS = 5;
	/**
	 * Created on the first getGigya call and kept for the life of the process.
	 */
	static GSAPI gigya;

	private AppHelper() {
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	static String getString(Context context, String key) {
		// Never returns null for a missing key, which lets callers call length() on the result
		// directly.
		return prefs(context).getString(key, "");
	}

	static void putString(Context context, String key, String value) {
		// commit() writes synchronously and returns whether it succeeded; that result is dropped
		// here and in putFlag and putInt.
		prefs(context).edit().putString(key, value).commit();
	}

	static boolean getFlag(Context context, String key, boolean defaultValue) {
		return prefs(context).getBoolean(key, defaultValue);
	}

	static void putFlag(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	// Location and settings

	/** The location saved in Settings, or null when the phone's fix is used. */
	public static Location getSavedLocation(Context context) {
		SharedPreferences p = prefs(context);
		// Presence is tested on the latitude key only; saveLocation writes or removes both keys
		// together in one commit.
		if (!p.contains("savedLatitude")) {
			return null;
		}
		Location location = new Location("saved");
		// Coordinates are stored as raw long bits, so 1.3 comes back as exactly 1.3 rather than as
		// a rounded float.
		location.setLatitude(Double.longBitsToDouble(p.getLong("savedLatitude", 0)));
		location.setLongitude(Double.longBitsToDouble(p.getLong("savedLongitude", 0)));
		return location;
	}

	/** Stores the location; null clears it. */
	public static void saveLocation(Context context, Location location) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (location == null) {
			editor.remove("savedLatitude").remove("savedLongitude");
		} else {
			editor.putLong("savedLatitude", Double.doubleToLongBits(location.getLatitude()));
			editor.putLong("savedLongitude", Double.doubleToLongBits(location.getLongitude()));
		}
		editor.commit();
	}

	public static String getCustomAddress(Context context) {
		return getString(context, "customAddress");
	}

	public static void setCustomAddress(Context context, String address) {
		putString(context, "customAddress", address);
	}

	public static int getDefaultRadius() {
		return DEFAULT_RADIUS;
	}

	public static int getSearchRadius(Context context) {
		// Any stored int is returned unchecked; only an absent key falls back to 5.
		return prefs(context).getInt("searchRadius", DEFAULT_RADIUS);
	}

	public static void setSearchRadius(Context context, int km) {
		putInt(context, "searchRadius", km);
	}

	public static boolean isPushEnabled(Context context) {
		return getFlag(context, "push", true);
	}

	public static void setPushEnabled(Context context, boolean enabled) {
		putFlag(context, "push", enabled);
	}

	// Guide overlays and promos: shown until dismissed once

	public static boolean isDashFoodEnabled(Context context) {
		return getFlag(context, "dashFood", true);
	}

	public static void disableDashFood(Context context) {
		putFlag(context, "dashFood", false);
	}

	public static boolean isDashMovieEnabled(Context context) {
		return getFlag(context, "dashMovie", true);
	}

	public static void disableDashMovie(Context context) {
		putFlag(context, "dashMovie", false);
	}

	public static boolean isDealsEnabled(Context context) {
		return getFlag(context, "guideDeals", true);
	}

	public static void disableDeals(Context context) {
		putFlag(context, "guideDeals", false);
	}

	public static boolean isFoodEnabled(Context context) {
		return getFlag(context, "guideFood", true);
	}

	public static void disableFood(Context context) {
		putFlag(context, "guideFood", false);
	}

	public static boolean isMovieEnabled(Context context) {
		return getFlag(context, "guideMovie", true);
	}

	public static void disableMovie(Context context) {
		putFlag(context, "guideMovie", false);
	}

	// Taxi and deals

	public static String getTaxiBookingEmail(Context context) {
		return getString(context, "taxiEmail");
	}

	public static void setTaxiBookingEmail(Context context, String email) {
		putString(context, "taxiEmail", email);
	}

	public static String getTaxiBookingPhone(Context context) {
		return getString(context, "taxiPhone");
	}

	public static void setTaxiBookingPhone(Context context, String phone) {
		putString(context, "taxiPhone", phone);
	}

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** One state per bank, in BankNames order; all off when nothing is stored. */
	public static ArrayList<Boolean> getDealList(Context context) {
		BankNames.getInstance();
		// A missing key gives "" and so one empty item, which parses to false; split drops
		// trailing empty items, so "true,false," yields two.
		String[] stored = getString(context, "dealList").split(",");
		ArrayList<Boolean> states = new ArrayList<Boolean>();
		for (int i = 0; i < BankNames.getBanks().size(); i++) {
			// The result is sized by the bank count, not the stored count: with three banks and
			// "true,false," stored it is [true, false, false], and extra stored items are ignored.
			states.add(i < stored.length && Boolean.parseBoolean(stored[i]));
		}
		return states;
	}

	public static void saveDealList(Context context, ArrayList<Boolean> states) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < states.size(); i++) {
			// Every state gets a trailing comma, so [true, false] is stored as "true,false," and
			// an empty list as "".
			text.append(states.get(i)).append(',');
		}
		putString(context, "dealList", text.toString());
	}

	public static void resetDealList(Context context) {
		prefs(context).edit().remove("dealList").commit();
	}

	// Sign-in (gigya) and ids

	public static GSAPI getGigya(Context context) {
		if (gigya == null) {
			// The application context is used so the cached client holds no activity; later calls
			// ignore their context argument.
			gigya = new GSAPI(GIGYA_KEY, context.getApplicationContext());
		}
		return gigya;
	}

	public static boolean isGigyaLoggedIn(Context context) {
		// Only the stored id counts; the client's own session is not consulted.
		return getString(context, "gigyaId").length() > 0;
	}

	public static void loginWithFacebook(Activity activity, b listener) {
		RequestParams params = new RequestParams();
		// The provider parameter picks Facebook; the outcome goes to the listener, not back here.
		params.put("provider", "facebook");
		getGigya(activity).login(params, listener);
	}

	public static void gigyaLogout(Context context) {
		getGigya(context).logout();
		// Clearing the id makes isGigyaLoggedIn false from now on; the stored access token is not
		// touched.
		setGigyaId(context, "");
		setFbId(context, "");
	}

	public static void setGigyaId(Context context, String id) {
		putString(context, "gigyaId", id);
	}

	public static String getFbId(Context context) {
		return getString(context, "fbId");
	}

	public static void setFbId(Context context, String id) {
		putString(context, "fbId", id);
	}

	public static String getAccessToken(Context context) {
		return getString(context, "accessToken");
	}

	public static void setAccessToken(Context context, String token) {
		putString(context, "accessToken", token);
	}

	// Movie quiz

	/** Signed out: the sign-in screen; signed in: the result once the quiz is done, else the battle. */
	public static void openJinni(Context context) {
		if (!isGigyaLoggedIn(context)) {
			context.startActivity(new Intent(context, JinniFBLogin.class));
		} else {
			// The result screen needs both a sign-in and the jinniFinished flag that
			// setJinniCompleted stores.
			context.startActivity(new Intent(context, isJinniFinished(context) ? JinniResult.class : JinniMovieBattle.class));
		}
	}

	public static void openJinniMovieBattle(Context context) {
		context.startActivity(new Intent(context, JinniMovieBattle.class));
	}

	public static boolean isJinniFinished(Context context) {
		return getFlag(context, "jinniFinished", false);
	}

	public static void setJinniCompleted(Context context, boolean finished) {
		putFlag(context, "jinniFinished", finished);
	}

	public static boolean isJinniGuideSeen(Context context) {
		return getFlag(context, "jinniGuideSeen", false);
	}

	public static void markJinniGuideSeen(Context context) {
		putFlag(context, "jinniGuideSeen", true);
	}

	public static int getLikedCount(Context context) {
		// Counters read 0 until they are first stored.
		return prefs(context).getInt("liked", 0);
	}

	public static void setLikedCount(Context context, int count) {
		putInt(context, "liked", count);
	}

	public static void setTotalLikedCount(Context context, int count) {
		putInt(context, "totalLiked", count);
	}

	public static int getUnlikedCount(Context context) {
		return prefs(context).getInt("unliked", 0);
	}

	public static void setUnlikedCount(Context context, int count) {
		putInt(context, "unliked", count);
	}

	public static void setUnsureCount(Context context, int count) {
		putInt(context, "unsure", count);
	}

	// Analytics

	public static void startFlurrySession(Context context) {
		FlurryAgent.onStartSession(context, FLURRY_KEY);
	}

	public static void endFlurrySession(Context context) {
		FlurryAgent.onEndSession(context);
	}

	/** params may be null. */
	public static void logFlurryEvent(String name, Map<String, String> params) {
		if (params == null) {
			FlurryAgent.logEvent(name);
		} else {
			FlurryAgent.logEvent(name, params);
		}
	}

	// Routes and actions

	/**
	 * Keeps the query text (Util search query) and category (Util search category) for the result screen and
	 * opens the screen for the filter's area: taxi booking, deals, food, or the general results.
	 */
	public static void handleSearchRequest(Activity activity, SearchFilter filter) {
		// The cast assumes the application class is Util; any other application type throws
		// ClassCastException here.
		Util util = (Util) activity.getApplication();
		util.setSearchQuery(filter.getKeyword() == null ? "" : filter.getKeyword());
		util.setSearchCategory(filter.getCategory() == null ? "" : filter.getCategory());
		// A null keyword, category or area becomes "", so neither the Util fields nor the match
		// below ever sees null.
		String area = filter.getArea() == null ? "" : filter.getArea().toLowerCase();
		Class target = ActivitySearchResult.class;
		// Matching is by substring on the lowercased area, and taxi is tested first: "Taxi Deals"
		// opens the taxi screen, and anything else unmatched, empty included, opens
		// ActivitySearchResult.
		if (area.contains("taxi")) {
			target = ActivityTaxiTab.class;
		} else if (area.contains("deal")) {
			target = ActivityHotDealsSearchResult.class;
		}
		Intent intent = new Intent(activity, target);
		// Set on every route, whichever screen was chosen.
		intent.putExtra("isAIML", true);
		activity.startActivity(intent);
	}

	public static void callPhone(Context context, String tel) {
		// ACTION_CALL dials at once rather than showing the dialer, and it needs the CALL_PHONE
		// permission; the number is appended as is, so "6300 1001" becomes "tel:6300 1001".
		context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
	}

	/** Walking directions to the business. */
	public static void openDirections(Context context, BusinessDetails business) {
		Intent intent = new Intent(context, ActivityMapDirection.class);
		// The extras carry the coordinates under "latitude" and "longitude", which the map screen
		// reads back.
		intent.putExtra("latitude", business.getLatitude());
		intent.putExtra("longitude", business.getLongitude());
		context.startActivity(intent);
	}

	/** The malls screen for a business inside a mall, under the deals inside that mall (Search). */
	public static void routeToMall(Activity activity, BusinessDetails business) {
		Intent deals = new Intent(activity, Search.class).putExtra("mallLat", String.valueOf(business.getLatitude()))
				.putExtra("mallLng", String.valueOf(business.getLongitude()));
		// startActivities stacks both screens with Search on top, so going back from Search lands
		// on the malls screen; the coordinates travel as strings.
		activity.startActivities(new Intent[] { new Intent(activity, ActivitySGMalls.class), deals });
	}

	/** A plain dialog with an OK button. */
	public static void showMessageDialog(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", new EmptyDialogClickListener()).show();
	}

	/** The first match for the place name, or null. */
	public static Address geocodeLocation(Context context, String place) {
		try {
			// At most one result is requested; an IOException from the geocoding service is logged
			// and turned into null, the same as no match.
			List<Address> found = new Geocoder(context).getFromLocationName(place, 1);
			return found == null || found.isEmpty() ? null : found.get(0);
		} catch (IOException e) {
			Log.e("AppHelper", "geocode " + place + ": " + e.getMessage());
			return null;
		}
	}

	/** The bookmark list a business belongs to: "Hot Deals", "Book Me A Restaurant" or "Amenities". */
	public static String getSearchCategoryTitle(Activity details) {
		String from = details.getIntent().getStringExtra("FROMACTIVITY");
		String category = ((Util) details.getApplication()).getSearchCategory();
		// The launching screen's extra is weighed together with the stored category, and the Hot
		// Deals test runs first, so a page opened from "Hot Deals" with category
		// "restaurant_booking" still gives "Hot Deals".
		if ("Hot Deals".equals(from) || "All".equals(category)) {
			return "Hot Deals";
		}
		// The category is compared with the literal text containing "&amp;", so it matches only
		// that exact escaped form.
		if ("Food Around Me".equals(from) || "Best Around Me".equals(from)
				|| "restaurant_booking".equals(category) || "Food &amp; Drink".equals(category)) {
			return "Book Me A Restaurant";
		}
		return "Amenities";
	}

	// Utilities

	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		// Reads in 4096-byte chunks until end of stream; neither stream is flushed or closed, so
		// the caller still owns both.
		byte[] buffer = new byte[4096];
		int count;
		while ((count = input.read(buffer)) != -1) {
			output.write(buffer, 0, count);
		}
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static float dpToPx(Context context, float dp) {
		// For example, at density 2.0, 16 dp gives 32.0 px; the float is not rounded.
		return dp * getDensity(context);
	}

	/** A business logo by its image id. */
	public static String buildImageUrl(int id) {
		// The id is appended in decimal to the data server's image path before ApiConstants.url is
		// applied.
		return ApiConstants.url(ApiConstants.DATA_SERVER + "image?id=" + id);
	}

	/** A small map image centred on the point, with a pin on it. */
	public static String buildStaticMapUrl(double lat, double lng) {
		// Both coordinates use Double's default text: 1.3 and 103.85 give "1.3,103.85", which is
		// used unencoded as both the centre and the single marker.
		String point = lat + "," + lng;
		return ApiConstants.url("http://maps.googleapis.com/maps/api/staticmap?center=" + point
				+ "&zoom=16&size=300x150&markers=" + point + "&sensor=false");
	}
}

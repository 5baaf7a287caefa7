/*
 * Fetches walking directions between the activity's origin and destination off the UI thread, then
 * draws the first route on the activity's map. doInBackground runs fetchRoutes, which builds the
 * request and parses the JSON reply into Route objects with nested legs and steps. fetchRoutes
 * stores them in the routes field, and onPostExecute reads that field on the UI thread. The routes
 * field is the only state passed between the two phases. It is set to null for a non-OK status and
 * left unassigned when parsing throws; in both cases no overlay is drawn.
 */
package com.elvelor.defind;

import android.os.AsyncTask;

import com.directions.api.Coordinate;
import com.directions.api.Distance;
import com.directions.api.Duration;
import com.directions.api.Leg;
import com.directions.api.Route;
import com.directions.api.Status;
import com.directions.api.Step;
import com.directions.api.TravelMode;
import com.directions.api.net.DirectionsClient;
import com.directions.api.net.HttpHelper;
import com.elvelor.api.ApiConstants;
import com.google.android.maps.GeoPoint;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class DirectionsTask extends AsyncTask<Void, Void, Void> {
	
	final ActivityMapDirection activity;
	
	/**
	 * Written by fetchRoutes on the background thread and read by onPostExecute, which AsyncTask
	 * runs only after doInBackground returns.
	 */
	Route[] routes; 
	 DirectionsClient _helper = new DirectionsClient();
	
	DirectionsTask(ActivityMapDirection activity){
		this.activity = activity;
	}
	

	// Requests walking directions and parses the JSON response into routes
	private Void fetchRoutes() {
		try {
			String origin = activity.origin;
			String destination = activity.destination;
			new HttpHelper();
			// Origin and destination are URL-encoded as UTF-8, so "Orchard Road" is sent as
			// Orchard+Road. Java guarantees UTF-8 support, so the encoding catch below does not
			// fire for that reason.
			String response = HttpHelper.getResponse(ApiConstants.url("http://maps.googleapis.com/maps/api/directions/json?mode=walking&origin=")
					+ URLEncoder.encode(origin, "UTF-8") + "&destination=" + URLEncoder.encode(destination, "UTF-8")
					+ "&sensor=false");
			JSONObject json = new JSONObject(response);
			Route[] result;
			// Only an OK status, matched ignoring case, is parsed. Any other status sets routes to
			// null, so onPostExecute draws nothing.
			if (json.optString("status").equalsIgnoreCase(com.directions.api.Status.OK.name())) {
				JSONArray routesJson = json.getJSONArray("routes");
				result = new Route[routesJson.length()];
				for (int i = 0; i < routesJson.length(); i++) {
					JSONObject routeJson = routesJson.getJSONObject(i);
					result[i] = new Route();
					result[i].setCopyrights(routeJson.optString("copyrights"));
					JSONObject boundsJson = routeJson.optJSONObject("bounds");
					JSONObject northeast = boundsJson.optJSONObject("northeast");
					JSONObject southwest = boundsJson.optJSONObject("southwest");
					// Bounds go into a raw map keyed "northeast" and "southwest". onPostExecute
					// reads them back by the same keys and casts each to Coordinate.
					HashMap bounds = new HashMap();
					bounds.put("northeast", new Coordinate(northeast.optDouble("lat"), northeast.optDouble("lng")));
					bounds.put("southwest", new Coordinate(southwest.optDouble("lat"), southwest.optDouble("lng")));
					result[i].setBounds(bounds);
					JSONArray legsJson = routeJson.getJSONArray("legs");
					Leg[] legs = new Leg[legsJson.length()];
					for (int j = 0; j < legsJson.length(); j++) {
						legs[j] = new Leg();
						JSONObject legJson = legsJson.getJSONObject(j);
						JSONObject legDistance = legJson.getJSONObject("distance");
						JSONObject legDuration = legJson.getJSONObject("duration");
						JSONObject legStart = legJson.getJSONObject("start_location");
						JSONObject legEnd = legJson.getJSONObject("end_location");
						// Each distance and duration keeps both the display text and the numeric
						// value. optInt yields 0 when "value" is missing.
						legs[j].setDistance(new Distance(legDistance.optString("text"), legDistance.optInt("value")));
						legs[j].setDuration(new Duration(legDuration.optString("text"), legDuration.optInt("value")));
						legs[j].setStartLocation(new Coordinate(legStart.optDouble("lat"), legStart.optDouble("lng")));
						legs[j].setEndLocation(new Coordinate(legEnd.optDouble("lat"), legEnd.optDouble("lng")));
						legs[j].setStartAddress(legJson.optString("start_address"));
						legs[j].setEndAddress(legJson.optString("end_address"));
						JSONArray stepsJson = legJson.getJSONArray("steps");
						Step[] steps = new Step[stepsJson.length()];
						for (int k = 0; k < stepsJson.length(); k++) {
							steps[k] = new Step();
							JSONObject stepJson = stepsJson.getJSONObject(k);
							JSONObject stepDistance = stepJson.getJSONObject("distance");
							JSONObject stepDuration = stepJson.getJSONObject("duration");
							JSONObject stepStart = stepJson.getJSONObject("start_location");
							JSONObject stepEnd = stepJson.getJSONObject("end_location");
							steps[k].setDistance(new Distance(stepDistance.optString("text"), stepDistance.optInt("value")));
							steps[k].setDuration(new Duration(stepDuration.optString("text"), stepDuration.optInt("value")));
							steps[k].setStartLocation(new Coordinate(stepStart.optDouble("lat"), stepStart.optDouble("lng")));
							steps[k].setEndLocation(new Coordinate(stepEnd.optDouble("lat"), stepEnd.optDouble("lng")));
							String travelMode = stepJson.optString("travel_mode");
							// Maps the step's mode by case-insensitive name. For example,
							// "walking" becomes WALKING and "bicycling" becomes BICYCLING.
							// DRIVING, or any other name such as "TRANSIT", becomes DRIVING.
							if (!travelMode.equalsIgnoreCase(TravelMode.DRIVING.name())) {
								if (travelMode.equalsIgnoreCase(TravelMode.WALKING.name())) {
									steps[k].setTravelMode(TravelMode.WALKING);
								} else if (travelMode.equalsIgnoreCase(TravelMode.BICYCLING.name())) {
									steps[k].setTravelMode(TravelMode.BICYCLING);
								} else {
									steps[k].setTravelMode(TravelMode.DRIVING);
								}
							} else {
								steps[k].setTravelMode(TravelMode.DRIVING);
							}
							steps[k].setHtmlInstructions(stepJson.optString("html_instructions"));
							steps[k].setPolyline(stepJson.optJSONObject("polyline").optString("points"));
						}
						legs[j].setSteps(steps);
					}
					result[i].setLegs(legs);
					result[i].setOverviewPolyline(routeJson.optJSONObject("overview_polyline").optString("points"));
				}
			} else {
				result = null;
			}
			// Reached only after the whole reply has parsed. A JSONException midway skips this
			// line, so routes keeps its earlier value.
			routes = result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
		// The return value carries nothing; results travel through the routes field.
		return null; 
	}
	

	@Override
	protected Void doInBackground(Void... params) {
		return fetchRoutes();
	}
	
	@Override
    protected void onPostExecute(Void result) {
        // The overlay list and projection are taken on the UI thread and stored on the activity.
        // routePoints is the map's own overlay list, so clearing it removes every overlay.
        activity.routePoints = activity.mapView.getOverlays();
        activity.projection = activity.mapView.getProjection();

        if(routes != null){
            activity.routePoints.clear();
            // Only the first route is drawn, as a RouteOverlay built from its path.
            activity.routePoints.add(new RouteOverlay(activity, routes[0].getPath()));
            // The two opposite corners of the route's bounds go to zoomToFit, so the map frames
            // the whole route.
            GeoPoint[] locs = new GeoPoint[2];
            locs[0] = new GeoPoint(((Coordinate)routes[0].getBounds().get("northeast")).getLatitude(), ((Coordinate)routes[0].getBounds().get("northeast")).getLongitude());
            locs[1] = new GeoPoint(((Coordinate)routes[0].getBounds().get("southwest")).getLatitude(), ((Coordinate)routes[0].getBounds().get("southwest")).getLongitude());
            activity.zoomToFit(activity.mapView, locs);
        }

        super.onPostExecute(result);
    }

}

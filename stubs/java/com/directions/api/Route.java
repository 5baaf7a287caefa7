// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a route as DirectionsTask fills it.
package com.directions.api;

import java.util.HashMap;
import java.util.Map;

/**
 * One route of a directions answer, keeping what the map reads back: its bounds ("northeast" and
 * "southwest" Coordinates) and the encoded overview polyline; its copyrights and legs are not kept.
 */
public class Route {
	HashMap bounds;
	String overviewPolyline;

	public void setCopyrights(String copyrights) {
	}

	public void setBounds(HashMap bounds) {
		this.bounds = bounds;
	}

	public Map getBounds() {
		return bounds;
	}

	public void setLegs(Leg[] legs) {
	}

	public void setOverviewPolyline(String overviewPolyline) {
		this.overviewPolyline = overviewPolyline;
	}

	/** The encoded overview polyline (1e-5 degree units), the path the map draws. */
	public String getPath() {
		return overviewPolyline;
	}
}

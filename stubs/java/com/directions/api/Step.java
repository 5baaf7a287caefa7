// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a step as DirectionsTask fills it.
package com.directions.api;

/**
 * One step of a leg: an instruction with its own distance, duration, ends and polyline; nothing
 * reads it back, so it keeps none of them.
 */
public class Step {
	public void setDistance(Distance distance) {
	}

	public void setDuration(Duration duration) {
	}

	public void setStartLocation(Coordinate startLocation) {
	}

	public void setEndLocation(Coordinate endLocation) {
	}

	public void setTravelMode(TravelMode travelMode) {
	}

	public void setHtmlInstructions(String htmlInstructions) {
	}

	public void setPolyline(String polyline) {
	}
}

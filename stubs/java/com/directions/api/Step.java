// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a step as DirectionsTask fills it.
package com.directions.api;

/**
 * One step of a leg: an instruction with its own distance, duration, ends and polyline.
 */
public class Step {
	Distance distance;
	Duration duration;
	Coordinate startLocation, endLocation;
	TravelMode travelMode;
	String htmlInstructions, polyline;

	public void setDistance(Distance distance) {
		this.distance = distance;
	}

	public void setDuration(Duration duration) {
		this.duration = duration;
	}

	public void setStartLocation(Coordinate startLocation) {
		this.startLocation = startLocation;
	}

	public void setEndLocation(Coordinate endLocation) {
		this.endLocation = endLocation;
	}

	public void setTravelMode(TravelMode travelMode) {
		this.travelMode = travelMode;
	}

	public void setHtmlInstructions(String htmlInstructions) {
		this.htmlInstructions = htmlInstructions;
	}

	public void setPolyline(String polyline) {
		this.polyline = polyline;
	}
}

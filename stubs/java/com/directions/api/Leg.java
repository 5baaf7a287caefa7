// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a leg as DirectionsTask fills it.
package com.directions.api;

/**
 * One leg of a route, from a start to an end address, made of steps; nothing reads it back, so
 * it keeps none of them.
 */
public class Leg {
	public void setDistance(Distance distance) {
	}

	public void setDuration(Duration duration) {
	}

	public void setStartLocation(Coordinate startLocation) {
	}

	public void setEndLocation(Coordinate endLocation) {
	}

	public void setStartAddress(String startAddress) {
	}

	public void setEndAddress(String endAddress) {
	}

	public void setSteps(Step[] steps) {
	}
}

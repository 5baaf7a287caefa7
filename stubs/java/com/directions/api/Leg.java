// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a leg as DirectionsTask fills it.
package com.directions.api;

/**
 * One leg of a route, from a start to an end address, made of steps.
 */
public class Leg {
	Distance distance;
	Duration duration;
	Coordinate startLocation, endLocation;
	String startAddress, endAddress;
	Step[] steps;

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

	public void setStartAddress(String startAddress) {
		this.startAddress = startAddress;
	}

	public void setEndAddress(String endAddress) {
		this.endAddress = endAddress;
	}

	public void setSteps(Step[] steps) {
		this.steps = steps;
	}
}

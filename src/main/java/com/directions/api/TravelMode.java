package com.directions.api;

/**
 * How a step is travelled; matched by name against a step's "travel_mode".
 */
public enum TravelMode {
	DRIVING, WALKING, BICYCLING;
}

// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: the travel modes DirectionsTask matches.
package com.directions.api;

/**
 * How a step is travelled; matched by name against a step's "travel_mode".
 */
public enum TravelMode {
	DRIVING, WALKING, BICYCLING;
}

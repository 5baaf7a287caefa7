// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a distance as DirectionsTask makes it.
package com.directions.api;

/**
 * A distance as displayed ("0.4 km") and in metres; nothing reads it back, so it keeps neither.
 */
public class Distance {
	public Distance(String text, int value) {
	}
}

// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a distance as DirectionsTask makes it.
package com.directions.api;

/**
 * A distance as displayed ("0.4 km") and in metres.
 */
public class Distance {
	String text;
	int value;

	public Distance(String text, int value) {
		this.text = text;
		this.value = value;
	}
}

// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: a duration as DirectionsTask makes it.
package com.directions.api;

/**
 * A duration as displayed ("5 mins") and in seconds; nothing reads it back, so it keeps neither.
 */
public class Duration {
	public Duration(String text, int value) {
	}
}

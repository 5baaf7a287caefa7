// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: the answer status DirectionsTask checks.
package com.directions.api;

/**
 * The "status" of a directions answer; only OK carries routes.
 */
public enum Status {
	OK;
}

// Stand-in for the directions library com.directions.api, which DirectionsTask imports and no
// registry serves: the client object DirectionsTask creates; it holds nothing.
package com.directions.api.net;

/**
 * The directions client a task holds; the requests go through HttpHelper.
 */
public class DirectionsClient {
}

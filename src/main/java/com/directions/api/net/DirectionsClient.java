package com.directions.api.net;

/**
 * The directions client a task holds; the requests go through HttpHelper.
 */
public class DirectionsClient {
}

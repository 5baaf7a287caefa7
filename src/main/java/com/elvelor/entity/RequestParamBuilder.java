/*
 * Collects two coordinate strings and appends them, URL-encoded, to a base URL the caller
 * supplies.
 */
package com.elvelor.entity;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Builds the query of the convert_latlong service (coordinates to an address record, read by
 * AddressXmlHandler): the base URL, which ends with "?", then "&latitude=..&longitude=..".
 */
public final class RequestParamBuilder {
	/**
	 * Both start empty, so an unset coordinate yields "&latitude=" with no value; a null set later
	 * becomes the text "null" through String.valueOf.
	 */
	String latitude = "";
	String longitude = "";

	public RequestParamBuilder(Context context) {
	}

	public final void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public final void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * With a base ending in "?" and latitude "1.3", the result ends in "?&latitude=1.3&longitude="
	 * followed by the encoded longitude.
	 */
	public final String buildPrimaryQuery(String baseUrl) {
		return baseUrl + "&latitude=" + URLEncoder.encode(String.valueOf(latitude)) + "&longitude="
				+ URLEncoder.encode(String.valueOf(longitude));
	}

	/** The same query for the fallback (staging) host. */
	public final String buildSecondaryQuery(String baseUrl) {
		return buildPrimaryQuery(baseUrl);
	}
}

package com.directions.api;

/**
 * A duration as displayed ("5 mins") and in seconds.
 */
public class Duration {
	String text;
	int value;

	public Duration(String text, int value) {
		this.text = text;
		this.value = value;
	}
}

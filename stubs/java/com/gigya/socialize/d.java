// Stand-in for a class of the gigya SDK under its compiled name com.gigya.socialize.d: the
// checked exception thrown when a reply lacks a field (f.c).
package com.gigya.socialize;

public class d extends Exception {

	public d(String message) {
		super(message);
	}
}

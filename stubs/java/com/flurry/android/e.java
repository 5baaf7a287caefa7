// Stand-in for a class of the Flurry Analytics SDK (com.flurry.android) under its compiled name
// "e": the screens call com.flurry.android.e.a() in onStart. It does nothing.
package com.flurry.android;

public final class e {

	private e() {
	}

	public static void a() {
	}
}

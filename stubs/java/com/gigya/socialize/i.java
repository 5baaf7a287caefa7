// Stand-in for a class of the gigya SDK under its compiled name com.gigya.socialize.i: the reply
// to a request, a() its error code (0 = success) and b() its error message.
package com.gigya.socialize;

public class i {
	private final int errorCode;
	private final String errorMessage;

	public i(int errorCode, String errorMessage) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public int a() {
		return errorCode;
	}

	public String b() {
		return errorMessage;
	}
}

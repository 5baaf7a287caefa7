// Stand-in for the gigya SDK (com.gigya.socialize.android): the signed-in session, holding its
// access token.
package com.gigya.socialize.android;

public class GSSession {
	private final String token;

	GSSession(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}

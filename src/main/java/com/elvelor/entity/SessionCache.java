/*
 * One shared holder for a token string and a long timestamp, created on the first getInstance
 * call. The token starts as null and the timestamp as 0, and the setters store values as given.
 */
package com.elvelor.entity;

public final class SessionCache {
	private String token = null;
	private long timestamp = 0;

	private static SessionCache instance = null;

	public static SessionCache getInstance() {
		if (instance == null) {
			instance = new SessionCache();
		}
		return instance;

	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public final String getToken() {
		return token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final long getTimestamp() {
		return timestamp;
	}

}

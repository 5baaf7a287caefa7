// Stand-in for a class of the gigya SDK under its compiled name com.gigya.socialize.f: the user
// object a login hands to its listener; c(key) reads a field such as "UID" or
// "loginProviderUID".
package com.gigya.socialize;

public class f {
	private final RequestParams data;

	public f(RequestParams data) {
		this.data = data;
	}

	/** The field's text; throws d when the field is absent. */
	public String c(String key) throws d {
		String value = data.getString(key, null);
		if (value == null) {
			throw new d("Key not found: " + key);
		}
		return value;
	}
}

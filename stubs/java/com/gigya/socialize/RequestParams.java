// Stand-in for the gigya SDK (com.gigya.socialize): the named parameters of a request, or the
// fields of a reply. Values are kept as given and read back as text, boolean or int.
package com.gigya.socialize;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
	final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public RequestParams() {
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void put(String key, boolean value) {
		values.put(key, Boolean.valueOf(value));
	}

	public void put(String key, int value) {
		values.put(key, Integer.valueOf(value));
	}

	public void put(String key, long value) {
		values.put(key, Long.valueOf(value));
	}

	/** The value as text, or defaultValue when the key is absent or null. */
	public String getString(String key, String defaultValue) {
		Object value = values.get(key);
		return value == null ? defaultValue : String.valueOf(value);
	}

	/** True for true or "true" (any case); false when absent. */
	public boolean getBool(String key) {
		Object value = values.get(key);
		return value != null && Boolean.parseBoolean(String.valueOf(value));
	}

	/** The value as an int, or defaultValue when it is not a number. */
	public int getInt(String key, int defaultValue) {
		Object value = values.get(key);
		return value instanceof Number ? ((Number) value).intValue() : defaultValue;
	}
}

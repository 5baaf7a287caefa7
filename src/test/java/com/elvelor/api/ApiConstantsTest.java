package com.elvelor.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ApiConstantsTest {

	@Test
	public void theSettingReplacesTheHostOfEveryUrl() {
		String fixed = "http://203.0.113.10/usertrack/post.php";
		System.clearProperty("api.server");
		assertEquals(fixed, ApiConstants.url(fixed));
		System.setProperty("api.server", "http://127.0.0.1:4567");
		try {
			assertEquals("http://127.0.0.1:4567/usertrack/post.php", ApiConstants.url(fixed));
			assertEquals("http://127.0.0.1:4567?id=1", ApiConstants.url("http://api.example:8080?id=1"));
		} finally {
			System.clearProperty("api.server");
		}
	}
}

package com.elvelor.stub;

import java.io.IOException;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

/**
 * The static map images under /maps/api/staticmap (the small map of a business page): a plain
 * picture of the size asked (size=WxH), its colour from the centre; no map is rendered.
 */
final class StaticMapHandler extends StubHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = query(exchange);
		reply(exchange, 200, "image/png", png(param(q, "center"), param(q, "size")));
	}
}

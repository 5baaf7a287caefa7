package com.elvelor.stub;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The stand-in for the app's outside servers: one HTTP server on 127.0.0.1. With the system
 * property api.server set to its URL, ApiConstants.url sends every outside request here, with the
 * path and query as the app wrote them.
 *
 * Adding an area's endpoints: write a handler class of your own in this package (extend
 * StubHandler, which reads the query, the data files and writes answers), put its data in a file
 * of your own beside it if it needs one, and register it with ONE line in register() below: the
 * path prefix it serves and the handler. Answers are computed from the request and the data,
 * never fixed. Every request is recorded in requests ("METHOD /path?query", then the body on the
 * next line if there is one), so tests can check what the app sent.
 */
public final class StubServer {

	final HttpServer server;
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private void register() {
		add("/api/", new DataHandler());
		add("/movie-service/", new MovieServiceHandler());
		add("/home/info", new DeviceInfoHandler());
		add("/FoodSearch/", new FoodSearchHandler());
		add("/maps/api/directions/", new DirectionsHandler());
		add("/maps/api/staticmap", new StaticMapHandler());
		add("/", new HomeHandler());
		add("/Onrust/convert_latlong.seam", new HomeHandler());
		add("/Onrust/", new TaxiHandler());
		add("/privacy_policy.mvn", new TaxiHandler());
		add("/v3/shorten", new ShortenHandler());
	}

	/** Starts a server on 127.0.0.1 at a free port and points the app's api.server setting at it. */
	public static StubServer startForApp() throws IOException {
		StubServer stub = new StubServer();
		System.setProperty("api.server", stub.url());
		return stub;
	}

	private StubServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		register();
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The recorded requests whose path starts with the prefix, oldest first. */
	public List<String> requests(String prefix) {
		List<String> list = new ArrayList<String>();
		synchronized (requests) {
			for (String r : requests) {
				if (r.substring(r.indexOf(' ') + 1).startsWith(prefix)) {
					list.add(r);
				}
			}
		}
		return list;
	}

	private void add(String prefix, final HttpHandler handler) {
		server.createContext(prefix, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = readAll(exchange.getRequestBody());
				requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI()
						+ (body.length > 0 ? "\n" + new String(body, "UTF-8") : ""));
				exchange.setStreams(new ByteArrayInputStream(body), null);
				try {
					handler.handle(exchange);
				} catch (RuntimeException e) {
					StubHandler.reply(exchange, 500, "text/plain", String.valueOf(e));
				}
				exchange.close();
			}
		});
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}

/*
 * Static helpers that fetch a URL and either return its body as text or parse it with a SAX
 * handler into an Address2 or a list of bookings. The URL is used exactly as passed. Every method
 * reports failure by printing the exception and returning null.
 */
package com.elvelor.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import com.elvelor.entity.AddressXmlHandler;
import com.elvelor.entity.Address2;
import com.elvelor.entity.BookingXmlHandler;

public final class NetworkUtil {

	List items = new ArrayList();

	/**
	 * Appends a newline after every line, so the text always ends with one, and closes the stream
	 * in finally even when reading fails. A read error returns the text read so far.
	 */
	private static String readStream(InputStream content) {
		BufferedReader reader = new BufferedReader(new InputStreamReader(content));
		StringBuilder sb = new StringBuilder();
		try {
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				content.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return sb.toString();
	}

	/**
	 * Returns null when the reply has no entity or the request throws; otherwise the body is
	 * returned whatever the HTTP status.
	 */
	public static String fetchText(String url) {
		String text = null;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			HttpEntity httpEntity = httpResponse.getEntity();
			if (httpEntity != null) {
				InputStream inputStream = httpEntity.getContent();
				text = readStream(inputStream);
				inputStream.close();
			}
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return text;
	}

	/**
	 * Reads the whole reply into memory before parsing, so the parser works on a string and not on
	 * the network. Returns whatever AddressXmlHandler built, or null if any step throws.
	 */
	public static Address2 fetchRecord(String url) {
		Address2 address = null;

		try {
			URL url2 = new URL(url);
			URLConnection connection = url2.openConnection();
			// Each blocking read gives up after ten seconds with an exception, which ends the
			// method with null.
			connection.setReadTimeout(10000);

			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

			StringBuffer buffer = new StringBuffer("");
			// Copies in chunks of 4096 chars until read returns -1 at end of stream.
			char[] buf = new char[4096];
			int read;
			while ((read = reader.read(buf)) != -1) {
				buffer.append(buf, 0, read);
			}

			String xmlString = buffer.toString();

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser saxParser = spf.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();

			AddressXmlHandler xmlHandler = new AddressXmlHandler();
			xmlReader.setContentHandler(xmlHandler);

			StringReader stringReader = new StringReader(xmlString);
			InputSource inputSource = new InputSource(stringReader);

			xmlReader.parse(inputSource);
			address = xmlHandler.getAddress();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return address;
	}

	/**
	 * Follows the same steps as fetchRecord but uses BookingXmlHandler, and returns its
	 * getBookings result or null on any failure.
	 */
	public static ArrayList fetchRecords(String url) {
		new ArrayList();
		ArrayList bookings = null;

		try {
			URL url2 = new URL(url);
			URLConnection connection = url2.openConnection();
			connection.setReadTimeout(10000);

			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

			StringBuffer buffer = new StringBuffer("");
			char[] buf = new char[4096];
			int read;
			while ((read = reader.read(buf)) != -1) {
				buffer.append(buf, 0, read);
			}

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser saxParser = spf.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();

			BookingXmlHandler xmlHandler = new BookingXmlHandler();
			xmlReader.setContentHandler(xmlHandler);

			String s = buffer.toString();
			StringReader stringReader = new StringReader(s);
			InputSource inputSource = new InputSource(stringReader);

			xmlReader.parse(inputSource);
			bookings = xmlHandler.getBookings();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bookings;
	}
}

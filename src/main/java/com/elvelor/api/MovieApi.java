/*
 * Client for a movie service: it sends GET or POST requests with HTTP credentials and parses the
 * XML replies into lists of OrderInfo and Contact. fetchMovies, fetchPersonalityMovies and
 * updateToken store the user id and access token on the instance. The background FeedbackTask and
 * RateMovieTask later read that token, so one of those three calls must run first. Every parser
 * follows the same path: a status tag that is not SUCCESS ends in null, an opening item tag starts
 * a record, matching child tags fill it, and the item's closing tag adds it to the list.
 */
package com.elvelor.api;

import android.util.Log;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import com.elvelor.entity.Contact;
import com.elvelor.entity.OrderInfo;

public final class MovieApi {

	/**
	 * Shared with FeedbackTask and RateMovieTask; holds the token from the most recent fetch or
	 * update call.
	 */
	String accessToken;
	String userId;
	/**
	 * Both credential fields always pass through decode before use and are never sent as stored.
	 */
	String encodedUsername = "kqwnpjcigimsg";
	String encodedPassword = "ql<jdu==8:x>5<8=468g7;=<57t:2;;s68";

	String likelyToSeeTemplate =
		"<ratings>" +
			"<rating>" +
				"<title id=\"__title__\"/>" +
				"<likelyToSee>true</likelyToSee>" +
			"</rating>" +
		"</ratings>";

	String rateTemplate =
		"<ratings>" +
			"<rating>" +
				"<title id=\"__title__\"/>" +
				"<rate>__rating__</rate>" +
			"</rating>" +
		"</ratings>";

	/**
	 * Set while fetchPersonalityMovies parses its reply and returned by getPersonality and
	 * getDescription; both stay empty until a reply names them.
	 */
	private String personality = "";
	private String description = "";

	/**
	 * Sends a GET that offers the decoded credentials for any auth scope and returns the raw
	 * response body whatever the status code; any failure gives null. The caller owns the stream
	 * and must close it.
	 */
	private InputStream executeGet(String url) {
		InputStream inputStream = null;

		try {
			DefaultHttpClient client = new DefaultHttpClient();
			client.getCredentialsProvider().setCredentials(AuthScope.ANY,
				new UsernamePasswordCredentials(decode(encodedUsername), decode(encodedPassword)));
			HttpGet httpGet = new HttpGet(url);
			HttpResponse response = null;

			try {
				response = client.execute(httpGet);
				HttpEntity entity = response.getEntity();
				inputStream = entity.getContent();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.getMessage();
		}

		return inputStream;
	}

	/**
	 * Works like executeGet but posts the pairs as a URL-encoded form; it is package-private so
	 * the task classes can call it. Returns null on any failure.
	 */
	InputStream executePost(String url, List nameValuePairs) {
		InputStream inputStream = null;

		try {
			DefaultHttpClient client = new DefaultHttpClient();
			client.getCredentialsProvider().setCredentials(AuthScope.ANY,
				new UsernamePasswordCredentials(decode(encodedUsername), decode(encodedPassword)));
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			HttpResponse response = null;

			try {
				response = client.execute(httpPost);
				HttpEntity entity = response.getEntity();
				inputStream = entity.getContent();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.getMessage();
		}

		return inputStream;
	}

	/**
	 * Joins all lines with their line breaks dropped, so lines a and b give ab, then closes the
	 * stream. A null stream throws.
	 */
	public static String readStream(InputStream inputStream) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
		StringBuilder builder = new StringBuilder();
		while (true) {
			String str = reader.readLine();
			if (str == null) {
				break;
			}
			builder.append(str);
		}
		inputStream.close();
		return builder.toString();
	}

	// Shifts each byte down by 2 plus its position modulo 4.
	private static String decode(String str) {
		// For index i the byte drops by i % 4 + 2, so indexes 0 through 4 lose 2, 3, 4, 5 and 2.
		// The platform default charset is used in both directions.
		byte[] bStr = str.getBytes();
		for (int i = 0; i < bStr.length; i++) {
			bStr[i] = (byte) (bStr[i] - (i % 4) - 2);
		}
		return new String(bStr);
	}

	/**
	 * Posts the current token to the update endpoint for userId. Returns true only when the first
	 * status tag reads success in any case; an absent status tag, a null stream or a parse error
	 * gives false.
	 */
	private boolean refreshToken() {
		InputStream inputStream = null;

		final String url = ApiConstants.url("https://203.0.113.10/movie-service/user/update_token/") + userId;

		List nameValuePairs = new ArrayList();
		nameValuePairs.add(new BasicNameValuePair("access_token", accessToken));

		inputStream = executePost(url, nameValuePairs);

		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(inputStream, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName() != null && "status".equals(parser.getName())) {
						return parser.nextText().equalsIgnoreCase("success");
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	public final String getPersonality() {
		return personality;
	}

	/**
	 * Stores userId and accessToken, posts the token to the movies endpoint with days as the last
	 * path part, and returns one OrderInfo per movie element. A failed request or any exception
	 * gives null. A reply without a status tag still returns the list built so far.
	 */
	public final ArrayList fetchMovies(String userId, String accessToken, int days) {
		this.userId = userId;
		this.accessToken = accessToken;
		OrderInfo order = null;
		ArrayList list = null;
		InputStream inputStream = null;

		try {
			list = new ArrayList();
			final String url = ApiConstants.url("https://203.0.113.10/movie-service//user/movies/") + userId + "/" + days;

			new StringBuilder(String.valueOf(userId)).append(", ").append(accessToken).toString();

			List nameValuePairs = new ArrayList();
			nameValuePairs.add(new BasicNameValuePair("access_token", accessToken));

			inputStream = executePost(url, nameValuePairs);

			if (inputStream != null) {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(inputStream, "utf-8");
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						// A status other than SUCCESS closes the stream and returns null. SUCCESS
						// starts a fresh list and drops anything collected before the status tag.
						if (parser.getName() != null && "status".equals(parser.getName())) {
							String statusText = parser.nextText();
							if (!statusText.equalsIgnoreCase("SUCCESS")) {
								inputStream.close();
								return null;
							}
							list = new ArrayList();
						}

						if ("movie".equals(parser.getName())) {
							order = new OrderInfo();
						}
						// Child tags count only while a movie is open: id goes to setRouteName,
						// title to setStartPoint and posterUrl to setNotes. nextText leaves the
						// parser on the child's end tag, so only the movie's own end tag reaches
						// the END_TAG case.
						if (order != null) {
							if ("id".equals(parser.getName())) {
								order.setRouteName(parser.nextText());
							} else if ("title".equals(parser.getName())) {
								String title = parser.nextText();
								if (title == null) {
									title = "";
								}
								order.setStartPoint(title);
							} else if ("posterUrl".equals(parser.getName())) {
								String posterUrl = parser.nextText();
								if (posterUrl == null) {
									posterUrl = "";
								}
								order.setNotes(posterUrl);
							}
						}
						break;
					case XmlPullParser.END_TAG:
						// Adds the finished record and clears it, so tags outside a movie are
						// ignored.
						if ("movie".equals(parser.getName())) {
							list.add(order);
							order = null;
						}
					}
					eventType = parser.next();
				}
				return list;
			}
		} catch (Exception e) {
			e.getMessage();
		}

		return null;
	}

	/**
	 * Posts the film ids as movies[0], movies[1] and so on, without an access token, and parses
	 * each MovieMatchValue element into a Contact. Returns null when the post fails, when the
	 * status is not SUCCESS or when parsing throws.
	 */
	public final ArrayList fetchMovieMatchValues(List filmIdentifiers, String userId) {
		this.userId = userId;

		InputStream inputStream = null;
		ArrayList list = null;
		Contact contactDetails = null;

		try {
			final String url = ApiConstants.url("https://203.0.113.10/movie-service/user/get_movie_match_values/") + userId;

			List nameValuePairs = new ArrayList();
			for (int i = 0; i < filmIdentifiers.size(); i++) {
				// Each id is also logged at error level under its form key.
				nameValuePairs.add(new BasicNameValuePair("movies[" + i + "]", (String) filmIdentifiers.get(i)));
				Log.e("movies[" + i + "]", (String) filmIdentifiers.get(i));
			}

			inputStream = executePost(url, nameValuePairs);
			if (inputStream == null) {
				return null;
			}

			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(inputStream, "utf-8");
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName() != null && "status".equals(parser.getName())) {
						String statusText = parser.nextText();
						if (!statusText.equalsIgnoreCase("SUCCESS")) {
							inputStream.close();
							return null;
						}
						// Records can be added only after a SUCCESS status tag has created the
						// list.
						list = new ArrayList();
					}

					if ("MovieMatchValue".equals(parser.getName())) {
						contactDetails = new Contact();
					}

					// movie_id goes to setEmail, value to setPhone and temperature to setName.
					if (contactDetails != null) {
						if ("movie_id".equals(parser.getName())) {
							contactDetails.setEmail(parser.nextText());
						} else if ("value".equals(parser.getName())) {
							String value = parser.nextText();
							if (value == null) {
								value = "";
							}
							contactDetails.setPhone(value);
						} else if ("temperature".equals(parser.getName())) {
							String temperature = parser.nextText();
							if (temperature == null) {
								temperature = "";
							}
							contactDetails.setName(temperature);
						}
					}
					break;
				case XmlPullParser.END_TAG:
					if ("MovieMatchValue".equals(parser.getName())) {
						list.add(contactDetails);
						contactDetails = null;
					}

				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.getMessage();
			list = null;
		}

		return list;
	}

	/**
	 * Returns at once; the post runs on a new FeedbackTask thread with this instance's current
	 * token.
	 */
	public final void sendFeedback(String userId, boolean like) {
		new FeedbackTask(this, like, userId).start();
	}

	/**
	 * Stores both values so later tasks use them, then returns the result of refreshToken.
	 */
	public final boolean updateToken(String userId, String accessToken) {
		this.userId = userId;
		this.accessToken = accessToken;

		return refreshToken();
	}

	public final String getDescription() {
		return description;
	}

	/**
	 * Stores userId and accessToken, but sends a GET to the personality endpoint for userId
	 * without the token. Besides returning the movie list it sets personality and description,
	 * which are read afterwards through their getters. Any failure returns null, and fields set
	 * before the failure stay set.
	 */
	public final ArrayList fetchPersonalityMovies(String userId, String accessToken) {
		this.userId = userId;
		this.accessToken = accessToken;
		OrderInfo movieInfo = null;
		ArrayList movieList = null;
		InputStream inputStream = null;
		try {
			movieList = new ArrayList();
			inputStream = executeGet(ApiConstants.url("https://203.0.113.10/movie-service/user/personality/") + this.userId);

			if (inputStream != null) {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(inputStream, "utf-8");
				int eventType = parser.getEventType();
				while (eventType != XmlPullParser.END_DOCUMENT) {
					switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						if (parser.getName() != null && "status".equals(parser.getName())) {
							String statusText = parser.nextText();
							if (!statusText.equalsIgnoreCase("SUCCESS")) {
								inputStream.close();
								return null;
							}
							movieList = new ArrayList();
						}

						// These two tags are read wherever they appear, not only inside a movie.
						if ("personality".equals(parser.getName())) {
							personality = parser.nextText();
						} else if ("description".equals(parser.getName())) {
							description = parser.nextText();
						}

						if ("movie".equals(parser.getName())) {
							movieInfo = new OrderInfo();
						}

						if (movieInfo != null) {
							if ("id".equals(parser.getName())) {
								movieInfo.setRouteName(parser.nextText());
							} else if ("title".equals(parser.getName())) {
								String title = parser.nextText();
								if (title == null) {
									title = "";
								}
								movieInfo.setStartPoint(title);
							} else if ("posterUrl".equals(parser.getName())) {
								String posterUrl = parser.nextText();
								if (posterUrl == null) {
									posterUrl = "";
								}
								movieInfo.setNotes(posterUrl);
							} else if ("releaseDate".equals(parser.getName())) {
								String releaseDate = parser.nextText();
								if (releaseDate == null) {
									releaseDate = "";
								}
								movieInfo.setPassengerPhone(releaseDate);
							} else if ("isShowingNow".equals(parser.getName())) {
								String isShowingNow = parser.nextText();
								if (isShowingNow == null) {
									isShowingNow = "";
								}
								movieInfo.setActive(isShowingNow.equalsIgnoreCase("1"));
							}
						}
						break;
					case XmlPullParser.END_TAG:
						if ("movie".equals(parser.getName())) {
							movieList.add(movieInfo);
							movieInfo = null;
						}
						break;
					}
					eventType = parser.next();
				}
				return movieList;
			}
		} catch (Exception e) {
			e.getMessage();
		}

		return null;
	}

	/**
	 * Returns at once; a RateMovieTask thread posts the rating with this instance's current token.
	 */
	public final void rateMovie(String userId, String movieId, int rating) {
		new RateMovieTask(this, userId, movieId, rating).start();
	}
}

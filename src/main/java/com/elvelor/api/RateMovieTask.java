/*
 * Posts a user's rating of a movie on its own thread, using the owner's current access token, then
 * reads and discards the reply.
 */
package com.elvelor.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class RateMovieTask extends Thread {

  final MovieApi owner;

  private final String userId;

  private final String movieId;

  private final int rating;

  RateMovieTask(MovieApi api, String userId, String movieId, int rating) {
    owner = api;
    this.userId = userId;
    this.movieId = movieId;
    this.rating = rating;
  }

  public final void run() {
    InputStream inputStream = null;

    // The values form the path, so user u1 rating movie m9 with 4 ends in rate_movie/u1/m9/4.
    String url = ApiConstants.url("https://203.0.113.10/movie-service//user/rate_movie/") + userId + "/" + movieId + "/" + rating;

    List nameValuePairs = new ArrayList();
    nameValuePairs.add(new BasicNameValuePair("access_token", owner.accessToken));

    inputStream = owner.executePost(url, nameValuePairs);
    try {

      // A null stream from a failed post throws here, and the exception is only printed.
      MovieApi.readStream(inputStream);

    } catch (Exception e) {
      e.getMessage();
      e.printStackTrace();
    }
  }
}

/*
 * Posts a like or dislike for a user on its own thread, using the access token last stored in the
 * owning MovieApi, then reads and discards the reply.
 */
package com.elvelor.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class FeedbackTask extends Thread {

  final MovieApi owner;

  private final boolean like;

  private final String userId;

  FeedbackTask(MovieApi api, boolean like, String userId) {
    owner = api;
    this.like = like;
    this.userId = userId;
  }

  public final void run() {
    InputStream inputStream = null;

    // A like sends 1 and a dislike sends 0 as the last path part.
    String action = like ? "1" : "0";
    String url = ApiConstants.url("https://203.0.113.10/movie-service/feedback/") + userId + "/" + action;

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

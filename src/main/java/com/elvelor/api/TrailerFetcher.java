/*
 * Opens the given URL directly and reads can_play and message from the XML reply into a
 * TrailerResult.
 */
package com.elvelor.api;

import android.util.Xml;

import java.io.InputStream;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;

public final class TrailerFetcher {

  public final TrailerResult fetchTrailer(String url) {
    TrailerResult trailerResult;
    try {
      // Starting from the defaults means tags absent from the reply keep their default values.
      trailerResult = new TrailerResult(this);
      InputStream inputStream = new URL(url).openConnection().getInputStream();
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(inputStream, "utf-8");
      int eventType = parser.getEventType();
      while (eventType != XmlPullParser.END_DOCUMENT) {
        switch (eventType) {
        case XmlPullParser.START_DOCUMENT:
          break;
        case XmlPullParser.START_TAG:
          if (parser.getName() != null) {
            if ("can_play".equals(parser.getName())) {
              // canPlay is true only for the exact text true; True or yes leave it false.
              trailerResult.canPlay = parser.nextText().equals("true");
            } else if ("message".equals(parser.getName())) {
              trailerResult.message = parser.nextText();
            }
          }
          break;
        case XmlPullParser.END_TAG:
        }
        eventType = parser.next();
      }
    } catch (Exception e) {
      // Any failure discards the values parsed so far and returns a fresh result, with canPlay
      // false and the default message.
      trailerResult = new TrailerResult(this);
    }

    return trailerResult;
  }
}

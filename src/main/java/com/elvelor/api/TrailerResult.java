/*
 * Trailer status whose defaults, canPlay false and an unavailable message, stand until a reply
 * replaces them.
 */
package com.elvelor.api;

public final class TrailerResult {

  public boolean canPlay;

  public String message;

  final TrailerFetcher owner;

  public TrailerResult(TrailerFetcher fetcher) {
    owner = fetcher;
    message = "Sorry, The trailers are temporarily unavailable. Please try again later.";
  }
}

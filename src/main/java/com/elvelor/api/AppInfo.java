/*
 * Holds fixed app metadata set in the constructor, with a reference back to the TrailerFetcher
 * that created it.
 */
package com.elvelor.api;

public final class AppInfo {

  public int code;

  public String version;

  public String packageName;

  public String label;

  final TrailerFetcher owner;

  public AppInfo(TrailerFetcher fetcher) {
    owner = fetcher;
    code = 3;
    version = "1.0.0";
    packageName = "com.elvelor.defind";
    label = "";
  }
}

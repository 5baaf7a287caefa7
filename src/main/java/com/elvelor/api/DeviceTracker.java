/*
 * Collects device, location and screen details into static fields, then starts a UsageReporter
 * that reads those same fields on a background thread. reportDeviceInfo must set every field
 * before it starts the task. report is the shortcut that passes an empty mobile number and search
 * string.
 */
package com.elvelor.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.elvelor.entity.MapState;

public final class DeviceTracker {
  static String mobileNumber;
  static String searchString;
  static String longitude;
  static String latitude;
  static String screen;
  static int level;

  static String emptyString = "";

  static String platform;
  static String manufacturer;
  static String model;
  static String osVersion;
  static String appVersion;
  static String macAddress;
  static String registrationId;

  public static void report(Activity activity, int level, String screenName) {
    reportDeviceInfo(activity, level, screenName, "", "");
  }

  public static void reportDeviceInfo(Activity activity, int level, String screenName,
      String mobileNumber, String searchString) {
    latitude = Double.toString(MapState.getInstance().getPlaceLatitude());
    longitude = Double.toString(MapState.getInstance().getPlaceLongitude());
    // If the Wi-Fi lookup fails, macAddress keeps whatever an earlier report stored, because the
    // field is static.
    try {
      WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
      macAddress = wifiManager.getConnectionInfo().getMacAddress();
    } catch (Exception e) {
    }

    DeviceTracker.level = level;
    DeviceTracker.mobileNumber = mobileNumber;
    // Only level 0 reads the stored registration id, which falls back to an empty string when none
    // is saved; every other level sends an empty id.
    if (level == 0) {
      SharedPreferences sp = activity.getSharedPreferences("com.google.android.c2dm", Context.MODE_PRIVATE);
      registrationId = sp.getString("dm_registration", "");
    } else {
      registrationId = "";
    }

    DeviceTracker.searchString = searchString;

    // Turns escaped ampersands back into plain ones, so "A &amp; B" is reported as "A & B".
    screenName = screenName.replaceAll("&amp;", "&");
    screen = screenName;

    osVersion = Build.VERSION.RELEASE;
    platform = "Android";
    manufacturer = Build.MANUFACTURER;
    model = Build.MODEL;
    appVersion = "2.0";

    // Started last so the task reads the values set above, whatever an earlier report left behind.
    new UsageReporter().execute(new Void[0]);
  }
}

/*
 * Shows a route between two points on a map. onCreate builds the origin from the MapState place
 * coordinates and the destination from the intent's "latitude" and "longitude" extras, both as
 * "lat,lng" text, then starts a DirectionsTask with this activity. decodePolyline turns an encoded
 * polyline string into GeoPoints, and zoomToFit frames a set of points on a MapView.
 */
package com.elvelor.defind;

import android.os.Bundle;
import android.view.Window;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Projection;
import com.elvelor.entity.MapState;

import java.util.ArrayList;
import java.util.List;

public class ActivityMapDirection extends BaseMapActivity {
 
 MapView mapView;
 List routePoints;
 String origin, destination;
 Projection projection;
 
 // Decodes an encoded polyline string into a list of GeoPoints
 static List decodePolyline(String encoded) {
  // Each value is stored in 5-bit chunks offset by 63, with bit 32 marking more chunks; the low
  // bit of the result gives the sign. Latitude and longitude are deltas added to running totals.
  // Example: 'A' is 65, so value 2, which ends the value with result 2 and delta +1; 'B' gives 3,
  // so delta ~1, which is -2.
  List points = new ArrayList();
  int index = 0;
  int length = encoded.length();
  int lat = 0;
  int lng = 0;
  
  while (index < length) {
   int value;
   int shift = 0;
   int result = 0;
   do {
    value = encoded.charAt(index++) - 63;
    result |= (value & 0x1f) << shift;
    shift += 5;
   } while (value >= 32);
   lat += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
   
   shift = 0;
   result = 0;
   do {
    value = encoded.charAt(index++) - 63;
    result |= (value & 0x1f) << shift;
    shift += 5;
   } while (value >= 32);
   lng += (result & 1) != 0 ? ~(result >> 1) : result >> 1;
   
   // Totals are in units of 1e-5 degrees, so dividing by 100000.0 and multiplying by 1E6 scales
   // them by 10 into microdegrees.
   points.add(new GeoPoint((int) (lat / 100000.0 * 1E6), (int) (lng / 100000.0 * 1E6)));
  }
  return points;
 }
 
 /**
  * Frames the bounding box of the points. Example: latitudes 1000000 and 1200000 give a span of
  * 200000 and a centre at 1100000; longitude is handled the same way.
  */
 public static void zoomToFit(MapView mapView, GeoPoint[] points) {
  int minLat = Integer.MAX_VALUE;
  int maxLat = Integer.MIN_VALUE;
  int minLng = Integer.MAX_VALUE;
  int maxLng = Integer.MIN_VALUE;
     
  for (GeoPoint point : points) {
   minLat = Math.min(point.getLatitudeE6(), minLat);
   minLng = Math.min(point.getLongitudeE6(), minLng);
   maxLat = Math.max(point.getLatitudeE6(), maxLat);
   maxLng = Math.max(point.getLongitudeE6(), maxLng);
  }
 
  MapController mc = mapView.getController();
  mc.zoomToSpan(Math.abs(minLat - maxLat), Math.abs(minLng - maxLng));
  mc.animateTo(new GeoPoint( (maxLat + minLat)/2, (maxLng + minLng)/2 ));
 }
 
 @Override
 protected boolean isRouteDisplayed() {
  return false;
 }
 
 @Override
 protected void onCreate(Bundle savedInstanceState) {
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  layoutId = R.layout.map_direction;
  super.onCreate(savedInstanceState);
  mapView = (MapView)findViewById(R.id.mapView);
  mapView.setBuiltInZoomControls(true);
  // The origin is the MapState place position, not the current fix, so a picked location is used
  // as the starting point.
  origin = MapState.getInstance().getPlaceLatitude() + "," + MapState.getInstance().getPlaceLongitude();
   destination = getIntent().getDoubleExtra("latitude", 0)+","+getIntent().getDoubleExtra("longitude", 0);
   new DirectionsTask(this).execute(new Void[0]);
 }
 
}

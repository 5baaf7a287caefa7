/*
 * Looks up a typed place name off the UI thread and moves the map to it. geocode stores the
 * match's latitude and longitude on ActivityChooseLocation and returns it as a microdegree
 * GeoPoint, or null when there is no match or an error. The loading indicator brackets the work.
 * On a match, onPostExecute rebuilds the pin and my-location overlays and starts a
 * ReverseGeocodeTask; otherwise it shows a toast.
 */
package com.elvelor.defind;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MyLocationOverlay;

import java.util.List;

final class GeocodeTask extends AsyncTask
{
  final ActivityChooseLocation activity;

  private GeocodeTask(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  /**
   * The byte argument only selects this package-visible constructor.
   */
  GeocodeTask(ActivityChooseLocation chooseLocation, byte unused)
  {
    this(chooseLocation);
  }

  private GeoPoint geocode(String[] queries)
  {
    GeoPoint point;
    try
    {
      String query = queries[0];
      // ", Singapore" is appended to the query, and at most one result is requested.
      List<Address> results = new Geocoder(this.activity).getFromLocationName(query + ", Singapore", 1);
      if (results != null && results.size() > 0)
      {
        this.activity.latitude = results.get(0).getLatitude();
        this.activity.longitude = results.get(0).getLongitude();
        // Degrees become microdegrees by multiplying and truncating, e.g. 1.3520834 gives 1352083.
        point = new GeoPoint((int)(this.activity.latitude * 1000000.0D), (int)(this.activity.longitude * 1000000.0D));
      }
      else
      {
        point = null;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      point = null;
    }
    return point;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return geocode((String[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    GeoPoint point = (GeoPoint)result;
    this.activity.hideLoading();
    if (point != null)
    {
      this.activity.mapView.getController().animateTo(point);
      // The old pin overlay is removed before its replacement is added, so only one pin stays on
      // the map.
      this.activity.mapView.getOverlays().remove(this.activity.markerOverlay);
      this.activity.markerOverlay = new DragPinOverlay(this.activity, this.activity.markerDrawable);
      this.activity.myLocationOverlay = new MyLocationOverlay(this.activity, this.activity.mapView);
      this.activity.mapView.getOverlays().add(this.activity.markerOverlay);
      this.activity.mapView.getOverlays().add(this.activity.myLocationOverlay);
      new ReverseGeocodeTask(this.activity, (byte) 0).execute(new GeoPoint[]{point});
    }else{
        Toast.makeText(this.activity, "Location not found", Toast.LENGTH_SHORT).show();
    }
    super.onPostExecute(point);
  }

  @Override
  protected final void onPreExecute()
  {
      this.activity.showLoading();
      super.onPreExecute();
  }
}

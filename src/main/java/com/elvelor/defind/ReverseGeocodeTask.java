/*
 * Turns a map point into a display address off the UI thread and shows it in the pin popup.
 * reverseGeocode stores the selected coordinates, addressInfo and address on
 * ActivityChooseLocation and returns text from the first lookup that yields an address. While the
 * lookup runs, the popup reads "My location". Afterwards it either shows the address with an
 * AddressClickListener or, for a blank result, leads to a retry.
 */
package com.elvelor.defind;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.elvelor.api.ApiConstants;
import com.elvelor.api.NetworkUtil;
import com.elvelor.entity.RequestParamBuilder;

import java.util.List;
import java.util.Locale;

final class ReverseGeocodeTask extends AsyncTask
{
  final ActivityChooseLocation activity;
  /**
   * Kept so that AddressClickListener can return these coordinates and a blank result can be
   * retried on the same point.
   */
  GeoPoint point;

  private ReverseGeocodeTask(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  ReverseGeocodeTask(ActivityChooseLocation chooseLocation, byte unused)
  {
    this(chooseLocation);
  }

  // tries the primary service, then the secondary one, then the platform geocoder
  private String reverseGeocode(GeoPoint[] points)
  {
    // Only the first point is used. Its microdegrees are converted to degrees and stored on the
    // activity, where the request builder and the Geocoder fallback read them.
    this.point = points[0];
    this.activity.selectedLatitude = (points[0].getLatitudeE6() / 1000000.0D);
    this.activity.selectedLongitude = (points[0].getLongitudeE6() / 1000000.0D);
    RequestParamBuilder builder = new RequestParamBuilder(this.activity);
    builder.setLatitude(Double.toString(this.activity.selectedLatitude));
    builder.setLongitude(Double.toString(this.activity.selectedLongitude));
    // The coordinates go into the request as Double.toString text, e.g. 1.352083.
    String url = builder.buildPrimaryQuery(ApiConstants.url("http://api.ride-service.example/Onrust/convert_latlong.seam?"));
    Log.e("URL", url);
    new NetworkUtil();
    this.activity.addressInfo = NetworkUtil.fetchRecord(url);
    String result = "";
    // A null record, or one whose getAddress is blank, counts as a miss and falls through to the
    // secondary service.
    if ((this.activity.addressInfo != null) && (!this.activity.addressInfo.getAddress().trim().equals("")))
    {
      // The text joins the non-null city, postal code, unit and room getters with single spaces in
      // that order, e.g. values A and B with the rest null give "A B".
      String address = "";
      if (this.activity.addressInfo.getCity() != null)
        address = this.activity.addressInfo.getCity();
      if (this.activity.addressInfo.getPostalCode() != null)
        address = address + " " + this.activity.addressInfo.getPostalCode();
      if (this.activity.addressInfo.getUnit() != null)
        address = address + " " + this.activity.addressInfo.getUnit();
      result = address;
      if (this.activity.addressInfo.getRoom() != null)
        result = address + " " + this.activity.addressInfo.getRoom();
    }else{
      // Same coordinates, built by the secondary query method; here the text is collected in
      // activity.address rather than in a local.
      String secondaryUrl = builder.buildSecondaryQuery(ApiConstants.url("http://api-stg.ride-service.example/Onrust/convert_latlong.seam?"));
      new NetworkUtil();
      this.activity.addressInfo = NetworkUtil.fetchRecord(secondaryUrl);
      if ((this.activity.addressInfo != null) && (!this.activity.addressInfo.getAddress().trim().equals("")))
      {
        if (this.activity.addressInfo.getCity() != null)
          this.activity.address = this.activity.addressInfo.getCity();
        if (this.activity.addressInfo.getPostalCode() != null)
          this.activity.address = (this.activity.address + " " + this.activity.addressInfo.getPostalCode());
        if (this.activity.addressInfo.getUnit() != null)
          this.activity.address = (this.activity.address + " " + this.activity.addressInfo.getUnit());
        if (this.activity.addressInfo.getRoom() != null)
          this.activity.address = (this.activity.address + " " + this.activity.addressInfo.getRoom());
        result = this.activity.address;
      }else{
        try
        {
          // Last fallback: asks the platform Geocoder for one result in the default locale.
          List<Address> addresses = new Geocoder(this.activity, Locale.getDefault()).getFromLocation(this.activity.selectedLatitude, this.activity.selectedLongitude, 1);
          if ((addresses != null) & addresses.size() > 0)
          {
            if (addresses.get(0).getAddressLine(0) != null)
              this.activity.address = (addresses.get(0).getAddressLine(0) + ", ");
            if (addresses.get(0).getLocality() != null)
              this.activity.address = (this.activity.address + addresses.get(0).getLocality() + ", ");
            if (addresses.get(0).getPostalCode() != null)
              this.activity.address = (this.activity.address + addresses.get(0).getPostalCode() + ", ");
            try
            {
              // Each part ended with ", ", so dropping the last two characters removes the
              // trailing separator before upper-casing, e.g. "1 Main St, Springfield, " becomes "1
              // MAIN ST, SPRINGFIELD".
              this.activity.address = this.activity.address.substring(0, -2 + this.activity.address.length()).toUpperCase();
            }
            catch (Exception e)
            {
              e.printStackTrace();
            }
            result = this.activity.address;
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
     }
     // Replaces every "amp;" with "&"; when no lookup yields an address, the empty string is
     // returned.
     return result.replaceAll("amp;", "&");
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    return reverseGeocode((GeoPoint[])params);
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String address = (String)result;
    // When the result is blank, no popup is shown. The point is restored as selectedPoint and
    // retryTask is posted after 10 ms.
    if ((address != null) && (!address.trim().equals(""))){
      try
      {
        View popupView = this.activity.pinHelper.view;
        ((TextView)popupView.findViewById(R.id.txtAddress)).setText(address);
        ((ImageButton)popupView.findViewById(R.id.btnTake)).setOnClickListener(new AddressClickListener(this, address));
        this.activity.pinHelper.show();
      }
      catch (Exception e)
      {
        e.printStackTrace();
        Log.e("Error in OnPostExec", e.getMessage() + " ");
      }
    } else {
      this.activity.selectedPoint = this.point;
      this.activity.handler.postDelayed(this.activity.retryTask, 10L);
    }
    super.onPostExecute(address);
  }

  @Override
  protected final void onPreExecute()
  {
    // Shows the popup before the lookup so the pin is labelled at once; show() detaches and
    // re-adds the view if it is already attached.
    this.activity.pinHelper.show();
    ((TextView)this.activity.pinHelper.view.findViewById(R.id.txtAddress)).setText("My location");
    super.onPreExecute();
  }
}

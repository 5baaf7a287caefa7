package com.elvelor.defind;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;

final class LocationRetryRunnable
  implements Runnable
{
  final ActivityChooseLocation activity;

  LocationRetryRunnable(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  @Override
  public final void run()
  {
    GeoPoint[] points;
    // geocodeRetries works as a countdown. Each run while it is positive starts one reverse geocode of
    // selectedPoint and lowers it by one. At zero or below, the popup shows "My location" instead.
    if (this.activity.geocodeRetries > 0)
    {
      points = new GeoPoint[1];
      points[0] = this.activity.selectedPoint;
      new ReverseGeocodeTask(this.activity, (byte) 0).execute(points);
      this.activity.geocodeRetries = (-1 + this.activity.geocodeRetries);
    }
    else
    {
      View popupView = this.activity.pinHelper.view;
      ((TextView)popupView.findViewById(R.id.txtAddress)).setText("My location");
      ((ImageButton)popupView.findViewById(R.id.btnTake)).setOnClickListener(new ConfirmLocationClickListener(this));
      this.activity.pinHelper.show();
    }
  }
}

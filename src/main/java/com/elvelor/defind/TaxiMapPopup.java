/*
 * Address popup placed over the map of ActivityChooseLocation. The view is inflated once. show()
 * adds it to the map's parent, full width and pinned to the top, and shown records whether it is
 * currently attached.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class TaxiMapPopup
{
  final ActivityChooseLocation activity;
  boolean shown;
  View view;

  TaxiMapPopup(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
    this.shown = false;
    ViewGroup parent = (ViewGroup)chooseLocation.mapView.getParent();
    // Inflating against the parent without attaching keeps the layout's own attributes; only
    // show() attaches the view.
    this.view = chooseLocation.getLayoutInflater().inflate(R.layout.taxi_map_popup, parent, false);
    this.view.setOnClickListener(new PopupClickListener(this));
  }

  final void show()
  {
    try
    {
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
      params.setMargins(0, 0, 0, 0);
      // A view can have only one parent, so an attached popup is removed first; otherwise addView
      // would throw.
      if (this.shown)
      {
        this.shown = false;
        ((ViewGroup)this.view.getParent()).removeView(this.view);
      }
      ((ViewGroup)this.activity.mapView.getParent()).addView(this.view, params);
      this.shown = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

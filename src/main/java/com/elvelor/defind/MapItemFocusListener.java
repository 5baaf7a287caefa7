/*
 * Moves and fills the shared map popup when focus moves between overlay items. The popup is hidden
 * first, and a null item leaves it hidden. Otherwise it is anchored at the item's point, filled
 * from the split title and the snippet, and shown. Its details button then gets a
 * MapDetailsClickListener for that item.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

final class MapItemFocusListener implements ItemizedOverlay.OnFocusChangeListener {
    final ActivityFoodAroundMe activity;

    MapItemFocusListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }

    public void onFocusChanged(ItemizedOverlay itemizedoverlay, OverlayItem overlayitem) {
        if (activity.popupView != null)
                activity.popupView.setVisibility(View.GONE);
        if (overlayitem != null) {
            Button btn = (Button) activity.popupView.findViewById(R.id.btnDetails);
            MapView.LayoutParams mapviewlayoutparams = (MapView.LayoutParams) activity.popupView.getLayoutParams();

            mapviewlayoutparams.point = overlayitem.getPoint();
            mapviewlayoutparams.x = 0;
            // Offsets the bubble 81 pixels upward from the item's point.
            mapviewlayoutparams.y = -81;
            TextView textview = (TextView) activity.popupView.findViewById(R.id.map_bubbleTitle);
            String as[] = ActivityFoodAroundMe.splitOverlayTitle(overlayitem.getTitle());
            // A two-part title carries an index and a name, so the button is shown. Any other
            // count shows only the first part and hides the button, since there is no index for
            // MapDetailsClickListener to parse.
            if (as.length == 2) {
                btn.setVisibility(View.VISIBLE);
                textview.setText(as[1]);
            } else {
                textview.setText(as[0]);
                btn.setVisibility(View.GONE);
            }
            TextView textview1 = (TextView) activity.popupView.findViewById(R.id.map_bubbleText);
            // A null or empty snippet hides the second text line.
            if (overlayitem.getSnippet() != null && overlayitem.getSnippet().length() != 0) {
                textview1.setVisibility(View.VISIBLE);
                textview1.setText(overlayitem.getSnippet());
            } else {
                textview1.setVisibility(View.GONE);
            }

            activity.mapView.updateViewLayout(activity.popupView, mapviewlayoutparams);
            activity.popupView.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on each focus change, so the button opens the
            // most recently focused item.
            btn.setOnClickListener(new MapDetailsClickListener(this, overlayitem));
        }
    }
}

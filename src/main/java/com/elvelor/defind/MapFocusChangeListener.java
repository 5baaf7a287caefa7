/*
 * Shows the info bubble over whichever overlay item gains focus. The bubble is hidden first. For a
 * non-null item it is anchored at the item's point, filled with the title and the optional
 * snippet, laid out again in the map view and shown. A null item leaves the bubble hidden.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

final class MapFocusChangeListener implements ItemizedOverlay.OnFocusChangeListener
{

    MapFocusChangeListener(ActivityGoogleMap activity)
    {
        map = activity;
    }

    public final void onFocusChanged(ItemizedOverlay itemizedoverlay, OverlayItem overlayitem)
    {
        if (map.bubbleView != null)
            map.bubbleView.setVisibility(View.GONE);
        if (overlayitem != null)
        {
            // The bubble must already be a child of mapView with MapView.LayoutParams, or this
            // cast fails.
            MapView.LayoutParams layoutParams = (MapView.LayoutParams)map.bubbleView.getLayoutParams();
            layoutParams.point = overlayitem.getPoint();
            layoutParams.x = -2;
            layoutParams.y = -20;
            ((TextView)map.bubbleView.findViewById(R.id.map_bubbleTitle)).setText(overlayitem.getTitle());
            TextView textView = (TextView)map.bubbleView.findViewById(R.id.map_bubbleText);
            // A null or empty snippet hides the text line, so the bubble shows only the title.
            if (overlayitem.getSnippet() == null || overlayitem.getSnippet().length() == 0)
            {
                textView.setVisibility(View.GONE);
            } else
            {
                textView.setVisibility(View.VISIBLE);
                textView.setText(overlayitem.getSnippet());
            }
            // The map view must apply the new anchor point before the bubble becomes visible.
            map.mapView.updateViewLayout(map.bubbleView, layoutParams);
            map.bubbleView.setVisibility(View.VISIBLE);
        }
    }

    final ActivityGoogleMap map;
}

/*
 * Focus listener for a map overlay that places one shared popup view over the focused pin. On
 * every focus change it hides the popup first. When an item gains focus, it anchors the popup at
 * the item's point, fills in the title and snippet, and shows it again.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.TextView;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

final class PinFocusListener implements ItemizedOverlay.OnFocusChangeListener {
	final ActivityPinsMap pinsMap;
	PinFocusListener(ActivityPinsMap pinsMap){
		this.pinsMap = pinsMap;
	}

	public void onFocusChanged(ItemizedOverlay overlay, OverlayItem item) {
		// A null item means focus was cleared, so the popup stays hidden.
		if(pinsMap.popupView != null) pinsMap.popupView.setVisibility(View.GONE);
		if(item != null) {
			MapView.LayoutParams params = (MapView.LayoutParams) pinsMap.popupView.getLayoutParams();
			params.point = item.getPoint();
			params.x = 0;
			// The popup gets no horizontal offset and is shifted 81 pixels up from the pin's
			// point.
			params.y = -81;
			TextView popText = (TextView)pinsMap.popupView.findViewById(R.id.map_bubbleTitle);
			popText.setText((item.getTitle()));
			popText = (TextView)pinsMap.popupView.findViewById(R.id.map_bubbleText);
			// A null or empty snippet hides the second text line instead of leaving a blank one.
			if(item.getSnippet() == null || item.getSnippet().length() == 0) popText.setVisibility(View.GONE);
			else {
				popText.setVisibility(View.VISIBLE);
				popText.setText(item.getSnippet());
			}
			pinsMap.mapView.updateViewLayout(pinsMap.popupView, params);
			pinsMap.popupView.setVisibility(View.VISIBLE);
		}
	}
}

/*
 * Map overlay with one movable pin. The constructor places it at the activity's latitude and
 * longitude. Touch handling lifts the pin on press, shows a floating image while the finger moves,
 * and drops a new item at the release point. A tap on the pin starts a reverse lookup for that
 * point. The items list backs size and createItem, and populate runs after every change to it so
 * the map redraws.
 */
package com.elvelor.defind;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class DraggablePinOverlay extends ItemizedOverlay {

    public final int size() {
        return items.size();
    }

    protected final OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    /**
     * Starts a ReverseGeocodeTask2 for the tapped point, then resets the activity's geocode retry
     * state. Returns true to consume the tap.
     */
    protected final boolean onTap(int i) {
        GeoPoint geoPoint = getItem(i).getPoint();
        try {
            ReverseGeocodeTask2 reverGeoCode = new ReverseGeocodeTask2(activity);
            reverGeoCode.execute(new GeoPoint[]{geoPoint});
        } catch (Exception exception) {
        }
        ActivityTaxiBookingMap.resetGeocodeRetries(activity);
        return true;
    }

    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // Draws only the non-shadow pass, so the pin has no shadow.
        if (!shadow)
            super.draw(canvas, mapView, false);
        // Sets the marker's bounds so that its bottom centre sits on the item's point. The marker
        // is also used by hitTest below.
        boundCenterBottom(marker);
    }

    /**
     * Positions the floating image so its bottom centre sits at (x, y) less the touch offset. With
     * a 40x60 image, touch (100, 200) and offset (5, -10): left 75, top 150.
     */
    private void moveDragImage(int x, int y) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dragImage.getLayoutParams();
        layoutParams.setMargins((x - halfWidth) - offsetX, (y - height) - offsetY, 0, 0);
        dragImage.setLayoutParams(layoutParams);
    }

    // Down on the pin starts a drag with a floating image, move follows the finger, up drops a new item there.
    public final boolean onTouchEvent(MotionEvent motionevent, MapView mapview) {
        boolean flag = false;
        int action = motionevent.getAction();
        int x = (int) motionevent.getX();
        int y = (int) motionevent.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            Iterator iterator = items.iterator();
            OverlayItem overlayitem;
            Point point;
            do {
                if (!iterator.hasNext())
                    return flag || super.onTouchEvent(motionevent, mapview);
                overlayitem = (OverlayItem) iterator.next();
                point = new Point(0, 0);
                // Projects each item to screen pixels and hit-tests the touch relative to that
                // pixel. If no item is hit, the loop returns the default handling.
                activity.mapView.getProjection().toPixels(overlayitem.getPoint(), point);
            } while (!hitTest(overlayitem, marker, x - point.x, y - point.y));
            dragItem = overlayitem;
            // Removes the grabbed item from the list, so only the floating image is visible while
            // dragging.
            items.remove(dragItem);
            populate();
            // With the offsets zeroed, the image lands exactly on the pin. The offsets then record
            // where the finger grabbed it, for example a touch at (110, 190) on a pin at (100,
            // 200) gives (10, -10).
            offsetX = 0;
            offsetY = 0;
            moveDragImage(point.x, point.y);
            dragImage.setVisibility(View.VISIBLE);
            offsetX = x - point.x;
            offsetY = y - point.y;
        } else {
            // Consuming move events while dragging stops the map from panning under the finger.
            if (action == MotionEvent.ACTION_MOVE && dragItem != null) {
                moveDragImage(x, y);
                flag = true;
            } else {
                if (action == MotionEvent.ACTION_UP && dragItem != null) {
                    dragImage.setVisibility(View.GONE);
                    // Removes the grab offset before converting back to a map point. With offset
                    // (10, -10), a release at (210, 290) drops the pin at pixel (200, 300).
                    GeoPoint geopoint = activity.mapView.getProjection().fromPixels(x - offsetX, y - offsetY);
                    OverlayItem overlayitem1 = new OverlayItem(geopoint, dragItem.getTitle(), dragItem.getSnippet());
                    items.add(overlayitem1);
                    populate();
                    // Clearing dragItem ends the drag, so later moves and releases fall through to
                    // the map. The drop does not start a reverse lookup; only a tap does.
                    dragItem = null;
                }
                flag = false;
            }
        }
        return ((flag) || super.onTouchEvent(motionevent, mapview));
    }

    private List items;
    private OverlayItem dragItem;
    private ImageView dragImage;
    private int offsetX;
    private int offsetY;
    private int halfWidth;
    private int height;
    private Drawable marker;
    final ActivityTaxiBookingMap activity;

    public DraggablePinOverlay(ActivityTaxiBookingMap activityBookingMap, Drawable icon) {
        super(icon);
        items = new ArrayList();
        marker = null;
        dragItem = null;
        dragImage = null;
        halfWidth = 0;
        height = 0;
        offsetX = 0;
        offsetY = 0;
        activity = activityBookingMap;
        marker = icon;
        dragImage = (ImageView) activityBookingMap.findViewById(R.id.drag);
        // The half width and height of the floating image are used to anchor its bottom centre on
        // the finger.
        halfWidth = dragImage.getDrawable().getIntrinsicWidth() / 2;
        height = dragImage.getDrawable().getIntrinsicHeight();
        // The initial pin uses the activity's searchText as its snippet. A dropped pin copies the
        // title and snippet of the item it replaces.
        items.add(new OverlayItem(ActivityTaxiBookingMap.toGeoPoint(this.activity.latitude, this.activity.longitude), "My Location", activity.searchText));
        populate();
    }
}

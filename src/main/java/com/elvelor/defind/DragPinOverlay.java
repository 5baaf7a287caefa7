/*
 * Shows a single draggable location pin on the choose-location map. On touch-down over the pin,
 * the item is removed and an ImageView copy follows the finger through its layout margins. On
 * touch-up the copy is hidden, and a new item with the same title and snippet is added at the map
 * point under the pin's base. Tapping the pin starts ReverseGeocodeTask for its point. populate
 * runs after each change to items so the base class sees the current list.
 */
package com.elvelor.defind;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class DragPinOverlay extends ItemizedOverlay {
	final ActivityChooseLocation activity;
	private Drawable marker = null;
	/**
	 * Backs createItem and size. It holds the one pin, except during a drag, when it is empty.
	 */
	private List items = new ArrayList();
	private ImageView dragView = null;
	private OverlayItem draggedItem = null;
	/**
	 * Half the drag image's width and its full height, used to anchor the image by its bottom
	 * centre.
	 */
	private int halfWidth = 0;
	private int markerHeight = 0;
	private int touchOffsetX = 0;
	private int touchOffsetY = 0;

	public DragPinOverlay(ActivityChooseLocation activitychooselocation, Drawable drawable) {
		super(drawable);
		activity = activitychooselocation;
		marker = drawable;
		dragView = (ImageView)activitychooselocation.findViewById(R.id.drag);
		android.graphics.drawable.Drawable dragDrawable = dragView.getDrawable();
		halfWidth = dragDrawable.getIntrinsicWidth() / 2;
		markerHeight = dragDrawable.getIntrinsicHeight();
		// Starts with one item at the activity's stored coordinates, titled My Location, with the
		// address as its snippet.
		items.add( new OverlayItem(ActivityChooseLocation.toGeoPoint(activity.latitude, activity.longitude), "My Location", activity.address));
		populate();
	}

	/**
	 * Places the drag image so its bottom centre, shifted by the grab offset, lands on (x, y). For
	 * example, a 40x60 image at (200, 300) with no offset gets margins (180, 240).
	 */
	private void moveDragView(int x, int y) {
		android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)dragView.getLayoutParams();
		layoutparams.setMargins((x - halfWidth) - touchOffsetX, (y - markerHeight) - touchOffsetY, 0, 0);
		dragView.setLayoutParams(layoutparams);
	}

	protected final OverlayItem createItem(int i) {
		return (OverlayItem)items.get(i);
	}

	public final void draw(Canvas canvas, MapView mapview, boolean flag) {
		super.draw(canvas, mapview, flag);
		// Sets the marker bounds so its bottom centre sits on the item's point, matching how
		// moveDragView places the drag image.
		boundCenterBottom(marker);
	}

	protected final boolean onTap(int i) {
		GeoPoint geopoint = getItem(i).getPoint();
		// If starting the task throws, the exception is printed, the retry reset still runs and
		// the tap is still consumed.
		try {
			(new ReverseGeocodeTask(activity, (byte)0)).execute(new GeoPoint[] { geopoint });
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		activity.resetGeocodeRetries();
		return true;
	}

	public final boolean onTouchEvent(MotionEvent motionevent, MapView mapview) {
		boolean flag = false;
		int action = motionevent.getAction();
		int x = (int)motionevent.getX();
		int y = (int)motionevent.getY();
		if (action == MotionEvent.ACTION_DOWN) {
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				OverlayItem overlayitem = (OverlayItem)iterator.next();
				Point point = new Point(0, 0);
				activity.mapView.getProjection().toPixels(overlayitem.getPoint(), point);
				// hitTest takes the touch relative to the pin's screen position. A touch that
				// misses every pin changes nothing here.
				if (!hitTest(overlayitem, marker, x - point.x, y - point.y))
					continue;
				// Pick up the touched pin and show the drag image in its place
				draggedItem = overlayitem;
				items.remove(draggedItem);
				populate();
				// The offsets are zeroed first so the image appears exactly over the pin, then set
				// to where the finger grabbed it. For example, a pin at (100, 200) touched at
				// (105, 180) gives offsets (5, -20).
				touchOffsetX = 0;
				touchOffsetY = 0;
				moveDragView(point.x, point.y);
				dragView.setVisibility(View.VISIBLE);
				touchOffsetX = x - point.x;
				touchOffsetY = y - point.y;
				break;
			}
		} else if (action == MotionEvent.ACTION_MOVE && draggedItem != null) {
			// Returning true for moves during a drag reports the event as handled.
			moveDragView(x, y);
			flag = true;
		} else if (action == MotionEvent.ACTION_UP && draggedItem != null) {
			dragView.setVisibility(View.GONE);
			// Subtracting the grab offset gives the pin's base point, not the finger's. An up at
			// (205, 380) with offsets (5, -20) maps pixel (200, 400).
			GeoPoint geopoint = activity.mapView.getProjection().fromPixels(x - touchOffsetX, y - touchOffsetY);
			OverlayItem overlayitem1 = new OverlayItem(geopoint, draggedItem.getTitle(), draggedItem.getSnippet());
			items.add(overlayitem1);
			populate();
			draggedItem = null;
		}
		// Down and up events, and moves with no drag, also go to the base class, so its tap and
		// focus handling still runs.
		return flag || super.onTouchEvent(motionevent, mapview);
	}

	public final int size() {
		return items.size();
	}
}

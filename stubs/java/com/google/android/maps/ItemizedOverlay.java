// Stand-in for the Google Maps v1 add-on (com.google.android.maps): an overlay of markers. The
// subclass keeps the items (size, createItem) and calls populate after each change; this class
// draws the default marker at each item, hit-tests taps and tracks the focused item.
package com.google.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	/** Told when the focused item changes; newFocus is null when the focus is cleared. */
	public interface OnFocusChangeListener {
		void onFocusChanged(ItemizedOverlay overlay, OverlayItem newFocus);
	}

	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();
	private Item focused;
	private OnFocusChangeListener focusListener;

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/** Reads the items again from size() and createItem(). */
	protected final void populate() {
		items.clear();
		int count = size();
		for (int i = 0; i < count; i++) {
			items.add(createItem(i));
		}
		if (focused != null && !items.contains(focused)) {
			focused = null;
		}
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	/** Sets the marker's bounds so that its bottom centre sits on the item's point. */
	protected static Drawable boundCenterBottom(Drawable marker) {
		if (marker != null) {
			int width = Math.max(0, marker.getIntrinsicWidth());
			int height = Math.max(0, marker.getIntrinsicHeight());
			marker.setBounds(-width / 2, -height, width - width / 2, 0);
		}
		return marker;
	}

	/** Draws the default marker at each item, in item order; the shadow pass draws nothing. */
	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		if (shadow || defaultMarker == null) {
			return;
		}
		Projection projection = mapView.getProjection();
		Point point = new Point();
		for (int i = 0; i < items.size(); i++) {
			projection.toPixels(items.get(i).getPoint(), point);
			canvas.save();
			canvas.translate(point.x, point.y);
			// Items' own markers are never drawn in this stub, unlike the Maps add-on, which draws
			// an item's marker when it has one and the default otherwise.
			defaultMarker.draw(canvas);
			canvas.restore();
		}
	}

	/** True when (hitX, hitY), relative to the item's point, lies within the marker's bounds. */
	protected boolean hitTest(Item item, Drawable marker, int hitX, int hitY) {
		return marker != null && marker.getBounds().contains(hitX, hitY);
	}

	/** Called for a tap on the item at index; true when handled. */
	protected boolean onTap(int index) {
		return false;
	}

	/**
	 * A tap on an item (the last drawn wins) focuses it and goes to onTap(index); a tap that
	 * misses every item clears the focus and is not handled.
	 */
	@Override
	public boolean onTap(GeoPoint point, MapView mapView) {
		Projection projection = mapView.getProjection();
		Point tap = projection.toPixels(point, null);
		Point itemPoint = new Point();
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			projection.toPixels(item.getPoint(), itemPoint);
			// Taps are tested only against the default marker here; the add-on tests an item's own
			// marker when it has one.
			if (hitTest(item, defaultMarker, tap.x - itemPoint.x, tap.y - itemPoint.y)) {
				setFocus(item);
				return onTap(i);
			}
		}
		setFocus(null);
		return false;
	}

	/** Focuses item (null clears the focus); the listener hears of each change. */
	private void setFocus(Item item) {
		if (item == focused) {
			return;
		}
		focused = item;
		if (focusListener != null) {
			focusListener.onFocusChanged(this, item);
		}
	}

	public void setOnFocusChangeListener(OnFocusChangeListener listener) {
		focusListener = listener;
	}
}

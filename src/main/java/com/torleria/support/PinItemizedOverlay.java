/*
 * Keeps map pins in a list that ItemizedOverlay reads through size and createItem.
 */
package com.torleria.support;

import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * A list of map pins drawn with one marker. A tap on a pin focuses it, which tells the focus
 * listener (the screens show their bubble from there).
 */
public class PinItemizedOverlay extends ItemizedOverlay {
	ArrayList items = new ArrayList();

	/**
	 * The byte only tells this constructor apart; its value is ignored.
	 */
	public PinItemizedOverlay(Drawable marker, byte unused) {
		// The marker's bottom centre sits on each pin's point.
		super(boundCenterBottom(marker));
	}

	public void addOverlay(OverlayItem item) {
		items.add(item);
		// populate must follow every add so the base class rereads size and createItem; without it
		// the new pin is neither drawn nor tappable.
		populate();
	}

	protected OverlayItem createItem(int i) {
		// The raw list is cast back to OverlayItem here.
		return (OverlayItem) items.get(i);
	}

	public int size() {
		return items.size();
	}
}

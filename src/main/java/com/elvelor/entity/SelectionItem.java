/*
 * Holds one saved entry as plain fields with getters and setters and no checks or derived values.
 */
package com.elvelor.entity;

/**
 * A saved taxi pick-up: the row id, the address, the pick-up point, whether it is an advance
 * booking, and the destination.
 */
public final class SelectionItem {

	/**
	 * Defaults to 0, and selected defaults to false, until set; a fresh instance has a null
	 * location, label and description.
	 */
	int quantity;
	/**
	 * Held by reference exactly as given.
	 */
	Address2 location;
	String label;
	boolean selected;
	String description;

	public final int getQuantity() {
		return quantity;
	}

	public final void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public final Address2 getLocation() {
		return location;
	}

	public final void setLocation(Address2 location) {
		this.location = location;
	}

	public final String getLabel() {
		return label;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}
}

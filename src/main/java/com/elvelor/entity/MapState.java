/*
 * Holds one process-wide set of map fields, reached only through getInstance, which creates the
 * instance on its first call and returns that same object afterwards. Coordinates read 0.0 until a
 * setter runs, the search text starts empty and the view mode starts as Map. Setters store what
 * they are given, null included, with no checks.
 */
package com.elvelor.entity;

/**
 * One location state for the process: the phone's current fix and the place that searches and
 * distances start from.
 */
public final class MapState {
	/**
	 * Created lazily by getInstance and null until the first call.
	 */
	private static MapState instance;

	private double currentLatitude;
	private double currentLongitude;
	/**
	 * The current and place coordinates are independent: setting one pair never changes the other.
	 */
	private double placeLongitude;
	private double placeLatitude;
	private String searchText = "";
	private ViewMode viewMode = ViewMode.Map;

	public static MapState getInstance() {
		if (instance == null) {
			instance = new MapState();
		}
		return instance;
	}

	public final double getCurrentLatitude() {
		return currentLatitude;
	}

	public final void setCurrentLatitude(double currentLatitude) {
		this.currentLatitude = currentLatitude;
	}

	public final double getCurrentLongitude() {
		return currentLongitude;
	}

	public final void setCurrentLongitude(double currentLongitude) {
		this.currentLongitude = currentLongitude;
	}

	public final double getPlaceLongitude() {
		return placeLongitude;
	}

	public final void setPlaceLongitude(double placeLongitude) {
		this.placeLongitude = placeLongitude;
	}

	public final double getPlaceLatitude() {
		return placeLatitude;
	}

	public final void setPlaceLatitude(double placeLatitude) {
		this.placeLatitude = placeLatitude;
	}

	public final String getSearchText() {
		return searchText;
	}

	public final void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public final ViewMode getViewMode() {
		return viewMode;
	}

	public final void setViewMode(ViewMode viewMode) {
		this.viewMode = viewMode;
	}
}

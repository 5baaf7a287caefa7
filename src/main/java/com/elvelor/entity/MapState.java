package com.elvelor.entity;

/**
 * One location state for the process. Min holds the phone's fix; max holds the target location
 * stored crossed: maxLongitude holds the latitude and maxLatitude the longitude (every writer and
 * reader agrees).
 */
public final class MapState {
	private static MapState instance;

	private double minLatitude;
	private double minLongitude;
	private double maxLatitude;
	private double maxLongitude;
	private String searchText = "";
	private ViewMode viewMode = ViewMode.Map;

	public static MapState getInstance() {
		if (instance == null) {
			instance = new MapState();
		}
		return instance;
	}

	public final double getMinLatitude() {
		return minLatitude;
	}

	public final void setMinLatitude(double minLatitude) {
		this.minLatitude = minLatitude;
	}

	public final double getMinLongitude() {
		return minLongitude;
	}

	public final void setMinLongitude(double minLongitude) {
		this.minLongitude = minLongitude;
	}

	public final double getMaxLatitude() {
		return maxLatitude;
	}

	public final void setMaxLatitude(double maxLatitude) {
		this.maxLatitude = maxLatitude;
	}

	public final double getMaxLongitude() {
		return maxLongitude;
	}

	public final void setMaxLongitude(double maxLongitude) {
		this.maxLongitude = maxLongitude;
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

// Stand-in for the Google Maps v1 add-on (com.google.android.maps): moves and zooms a MapView.
// Changes apply at once (no animation).
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	public void animateTo(GeoPoint point) {
		mapView.setMapCenter(point);
	}

	/** Sets the zoom level, kept within 1..21, and returns the level now in use. */
	public int setZoom(int zoomLevel) {
		return mapView.setZoomLevel(zoomLevel);
	}

	/** Moves the centre by the given number of pixels (positive x east, positive y south). */
	public void scrollBy(int x, int y) {
		Projection projection = mapView.getProjection();
		mapView.setMapCenter(projection.fromPixels(mapView.getWidth() / 2 + x, mapView.getHeight() / 2 + y));
	}

	/**
	 * Picks the highest zoom level at which a box of the given spans around the current centre
	 * fits the view (a 256 x 256 view when the map has no size yet).
	 */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		int width = mapView.getWidth() > 0 ? mapView.getWidth() : 256;
		int height = mapView.getHeight() > 0 ? mapView.getHeight() : 256;
		GeoPoint center = mapView.getMapCenter();
		int zoom = MapView.MAX_ZOOM;
		while (zoom > MapView.MIN_ZOOM) {
			double size = Projection.worldSize(zoom);
			double w = Math.abs(lonSpanE6) / 360E6 * size;
			double h = Math.abs(Projection.worldY(center.getLatitudeE6() - latSpanE6 / 2, size)
					- Projection.worldY(center.getLatitudeE6() + latSpanE6 / 2, size));
			if (w <= width && h <= height) {
				break;
			}
			zoom--;
		}
		mapView.setZoomLevel(zoom);
	}
}

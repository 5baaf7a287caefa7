// Stand-in for the Google Maps v1 add-on (com.google.android.maps): converts between map points
// and the pixels of a MapView. Web Mercator with 256-pixel tiles, from the view's centre and zoom.
package com.google.android.maps;

import android.graphics.Point;

/**
 * In the add-on, Projection is an interface obtained from MapView.getProjection(). This stub is a
 * class that recomputes every conversion from the map view's current centre, zoom and size, and it
 * has no metersToEquatorPixels.
 */
public class Projection {
	private static final int TILE_SIZE = 256;
	private static final double MAX_SIN = 0.9999;

	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	/** Size of the whole world in pixels at the given zoom level. */
	static double worldSize(int zoom) {
		return (double) TILE_SIZE * Math.pow(2, zoom);
	}

	/** World pixel x (0 at longitude -180) of a longitude in microdegrees. */
	static double worldX(int longitudeE6, double worldSize) {
		return (longitudeE6 / 1E6 + 180.0) / 360.0 * worldSize;
	}

	/** World pixel y (0 at the north edge) of a latitude in microdegrees. */
	static double worldY(int latitudeE6, double worldSize) {
		double sin = Math.sin(Math.toRadians(latitudeE6 / 1E6));
		sin = Math.max(-MAX_SIN, Math.min(MAX_SIN, sin));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
	}

	static int longitudeE6(double worldX, double worldSize) {
		return (int) Math.round((worldX / worldSize * 360.0 - 180.0) * 1E6);
	}

	static int latitudeE6(double worldY, double worldSize) {
		double n = Math.PI * (1 - 2 * worldY / worldSize);
		return (int) Math.round(Math.toDegrees(Math.atan(Math.sinh(n))) * 1E6);
	}

	/** Screen pixel of a point; out is filled and returned, or a new Point when out is null. */
	public Point toPixels(GeoPoint in, Point out) {
		GeoPoint center = mapView.getMapCenter();
		double size = worldSize(mapView.getZoomLevel());
		double x = worldX(in.getLongitudeE6(), size) - worldX(center.getLongitudeE6(), size) + mapView.getWidth() / 2.0;
		double y = worldY(in.getLatitudeE6(), size) - worldY(center.getLatitudeE6(), size) + mapView.getHeight() / 2.0;
		if (out == null) {
			out = new Point();
		}
		out.x = (int) Math.round(x);
		out.y = (int) Math.round(y);
		return out;
	}

	/** Map point under a screen pixel. */
	public GeoPoint fromPixels(int x, int y) {
		GeoPoint center = mapView.getMapCenter();
		double size = worldSize(mapView.getZoomLevel());
		double wx = worldX(center.getLongitudeE6(), size) + x - mapView.getWidth() / 2.0;
		double wy = worldY(center.getLatitudeE6(), size) + y - mapView.getHeight() / 2.0;
		return new GeoPoint(latitudeE6(wy, size), longitudeE6(wx, size));
	}
}

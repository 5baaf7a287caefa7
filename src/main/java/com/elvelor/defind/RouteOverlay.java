/*
 * Draws one route on the map as a grey line, with a dot at its first point and a pin at its last.
 * The route is decoded from the polyline key on every draw, and each point is mapped to screen
 * pixels through the activity's current projection.
 */
package com.elvelor.defind;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.elvelor.util.AppHelper;

import java.util.List;

final class RouteOverlay extends Overlay {
	final ActivityMapDirection activity;
	String routeKey;

	public RouteOverlay(ActivityMapDirection activity, String rkey) {
		this.activity = activity;
		this.routeKey = rkey;
	}

	@Override
	public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
		super.draw(canvas, mapView, shadow);
		Paint mPaint = new Paint();
		mPaint.setDither(true);
		mPaint.setColor(Color.GRAY);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeWidth(6);
		// An alpha of 210 out of 255 keeps the line partly see-through.
		mPaint.setAlpha(210);
		Path path = new Path();
		List<GeoPoint> routePoints = ActivityMapDirection.decodePolyline(routeKey);
		for (int i = 0; i < routePoints.size(); i++) {
			Point point = new Point();
			activity.projection.toPixels(routePoints.get(i), point);
			if (i == 0) {
				// The dot's top-left corner sits 12 pixels left of and above the point; for
				// example, a point at (100, 200) draws the dot from (88, 188).
				canvas.drawBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.blue_dot), point.x - 12, point.y - 12, null);
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
				// A one-point route never reaches this branch, so it gets the dot but no pin and
				// no line, and an empty route draws nothing.
				if (i == routePoints.size() - 1) {
					Bitmap decodeResource = BitmapFactory.decodeResource(activity.getResources(), R.drawable.redpin);
					final float x = point.x - AppHelper.dpToPx(activity, 13.0F);
					final float y = point.y - AppHelper.dpToPx(activity, 61.0F) / 2.0F - 10.0F;
					canvas.drawBitmap(decodeResource, x, y, null);
				}
			}
		}
		canvas.drawPath(path, mPaint);
	}
}

// Stand-in for the Google Maps v1 add-on (com.google.android.maps): a plain ViewGroup with no
// tiles. It keeps the centre, the zoom level and the overlays, draws the overlays, places child
// views by MapView.LayoutParams, passes touches and taps to the overlays and pans on a drag.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	static final int MIN_ZOOM = 1;
	static final int MAX_ZOOM = 21;

	/**
	 * Where a child view goes: at point (plus the x, y pixel offset) when point is set, otherwise
	 * at pixel (x, y); alignment is a Gravity saying which part of the child sits there.
	 */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int TOP_LEFT = Gravity.TOP | Gravity.LEFT;
		public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);
	private final Projection projection = new Projection(this);
	private GeoPoint center = new GeoPoint(0, 0);
	private int zoom = MIN_ZOOM;
	private float downX;
	private float downY;
	private float lastX;
	private float lastY;
	private boolean dragging;
	private boolean gestureTaken;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public Projection getProjection() {
		return projection;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public int getZoomLevel() {
		return zoom;
	}

	/** The stand-in shows no zoom buttons. */
	public void setBuiltInZoomControls(boolean on) {
	}

	void setMapCenter(GeoPoint point) {
		if (point != null) {
			center = point;
			mapMoved();
		}
	}

	int setZoomLevel(int level) {
		zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, level));
		mapMoved();
		return zoom;
	}

	private void mapMoved() {
		requestLayout();
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		List<Overlay> list = new ArrayList<Overlay>(overlays);
		for (int i = 0; i < list.size(); i++) {
			// Overlays get only the non-shadow pass here, unlike the Maps add-on, which calls each
			// overlay's draw with shadow true and then false.
			list.get(i).draw(canvas, this, false);
		}
		super.dispatchDraw(canvas);
	}

	/** Overlays get the touch first, the last added first; then a tap or a drag of the map. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		List<Overlay> list = new ArrayList<Overlay>(overlays);
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).onTouchEvent(event, this)) {
				gestureTaken = true;
				return true;
			}
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				downY = y;
				lastX = x;
				lastY = y;
				dragging = false;
				gestureTaken = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!dragging) {
					int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
					dragging = Math.abs(x - downX) > slop || Math.abs(y - downY) > slop;
				}
				if (dragging && !gestureTaken) {
					controller.scrollBy((int) (lastX - x), (int) (lastY - y));
					lastX = x;
					lastY = y;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (!dragging && !gestureTaken) {
					GeoPoint point = projection.fromPixels((int) x, (int) y);
					for (int i = list.size() - 1; i >= 0; i--) {
						if (list.get(i).onTap(point, this)) {
							break;
						}
					}
				}
				dragging = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		Point anchor = new Point();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE) {
				continue;
			}
			int width = child.getMeasuredWidth();
			int height = child.getMeasuredHeight();
			int alignment = LayoutParams.TOP_LEFT;
			anchor.set(0, 0);
			if (child.getLayoutParams() instanceof LayoutParams) {
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				if (params.point != null) {
					projection.toPixels(params.point, anchor);
				}
				anchor.offset(params.x, params.y);
				alignment = params.alignment;
			}
			int left = anchor.x;
			int horizontal = alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
			if (horizontal == Gravity.CENTER_HORIZONTAL) {
				left -= width / 2;
			} else if (horizontal == Gravity.RIGHT) {
				left -= width;
			}
			int top = anchor.y;
			int vertical = alignment & Gravity.VERTICAL_GRAVITY_MASK;
			if (vertical == Gravity.CENTER_VERTICAL) {
				top -= height / 2;
			} else if (vertical == Gravity.BOTTOM) {
				top -= height;
			}
			child.layout(left, top, left + width, top + height);
		}
	}
}

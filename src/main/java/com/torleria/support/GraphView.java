/*
 * ImageView that keeps an offscreen ARGB bitmap the size of the view and draws it in onDraw in
 * place of the ImageView's own drawing. The bitmap is cleared whenever position reaches limit,
 * which is set to the view width.
 */
package com.torleria.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GraphView extends ImageView {
	private Bitmap buffer;
	private Paint paint = new Paint();
	private Canvas bufferCanvas = new Canvas();
	private Path path = new Path();
	private RectF bounds = new RectF();
	private float offset = 0.0f;
	private float speed = 10.0f;

	Context context;
	private float position, limit;

	public GraphView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// With alpha 0 the buffer is drawn fully transparent.
		paint.setAlpha(0);

		// Define the bounds of the oval
		bounds.set(-1.0f, -1.0f, 1.0f, 1.0f);
		// Adds a 180-degree arc along the lower half of that unit oval, swept clockwise in screen
		// coordinates.
		this.path.arcTo(this.bounds, 0.0f, 180.0f);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		synchronized (this) {
			if (this.buffer == null)
				return;
			// Right after a resize position equals limit, so the first draw clears the buffer and
			// restarts position at 0.
			if (position >= limit) {
				position = 0.0f;
				this.bufferCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
			}
			canvas.drawBitmap(buffer, 0.0f, 0.0f, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// A new bitmap is made on every size change and becomes the target of bufferCanvas.
		buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bufferCanvas.setBitmap(buffer);
		limit = w;
		this.position = limit;
		super.onSizeChanged(w, h, oldw, oldh);
	}
}

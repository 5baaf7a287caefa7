/*
 * Gallery that draws its children with a small 3D tilt and shift. getChildStaticTransformation
 * measures each child's offset from centerX and hands it to transformItem, which builds a Camera
 * matrix. getChildDrawingOrder draws the selected child last, and onSizeChanged sets centerX.
 */
package com.torleria.support;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class CoverFlow extends Gallery {

	private Camera camera = new Camera();
	private int maxRotationAngle = 60;
	private int centerX;
	private int zOffset = -50;

	public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public CoverFlow(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
	}

	private void transformItem(ImageView child, Transformation transformation,
			int rotationAngle, float diff) {
		// Clamped to -5..5 degrees, so the rotation check below is always true.
		rotationAngle = rotationAngle < -5 ? -5 : (rotationAngle > 5 ? 5
				: rotationAngle);
		camera.save();
		Matrix imageMatrix = transformation.getMatrix();
		int imageHeight = child.getLayoutParams().height;
		int imageWidth = child.getLayoutParams().width;
		int rotation = Math.abs(rotationAngle);

		if (rotation < this.maxRotationAngle && rotation < this.maxRotationAngle) {
			final float zoomAmount = (this.zOffset);
			// diff is positive for children left of center. Example: diff 200 shifts x by -50 at z
			// -50, while diff -200 shifts x by about -167 at z -30.
			if(diff > 0)
			{
				camera.translate(-diff / 4, 0.0f, zoomAmount);

			}
			else if(diff != 0.0f)
			{
				camera.translate(((float) (diff / 1.2)), 0.0f, zoomAmount - (int) (diff * 0.1));
			}
			else
				camera.translate(0.0f, 0.0f, zoomAmount);
		}

		camera.rotateY(rotationAngle);
		camera.getMatrix(imageMatrix);
		// Pre- and post-translating by half the layout size turns the child about its own center,
		// so the layout params must hold pixel sizes.
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
		camera.restore();
	}

	int drawnCount;

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Example with 5 children and the selected one at index 2: i from 0 to 4 gives 0, 1, 4, 3,
		// 2, so the selected child is drawn last and on top.
		if(i == 0)
			drawnCount = 0;
		int center = getSelectedItemPosition() - getFirstVisiblePosition();
		int position;
		if (i == childCount - 1) // Last draw
			position = center;
		else if (i >= center) {
			drawnCount++;
			position = childCount - drawnCount;
		} else
			position = i;
		return position;
	}
	
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation transformation) {

		final int childCenter = child.getLeft() + child.getWidth() / 2;
		final int childWidth = child.getWidth();
		transformation.clear();
		transformation.setTransformationType(Transformation.TYPE_MATRIX);

		if(childCenter == centerX)
		{
			transformItem((ImageView) child, transformation, -5, 0);
		}
		else
		{
			float diff = this.centerX - childCenter;

			// Example with width 100: a child one width left of center gets 60-5 = 55, which
			// transformItem clamps to 5, and the centered child gets -5.
			int rotationAngle = (int) ((float) (this.centerX - childCenter)
					/ childWidth * this.maxRotationAngle) - 5;
			if (Math.abs(rotationAngle) > this.maxRotationAngle)
				rotationAngle = rotationAngle < -5 ? -this.maxRotationAngle
						: this.maxRotationAngle;
			transformItem((ImageView) child, transformation, rotationAngle, diff);
		}
		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Middle of the padded content area; width 480 with 20 padding on each side gives 240.
		this.centerX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
		super.onSizeChanged(w, h, oldw, oldh);
	}
}

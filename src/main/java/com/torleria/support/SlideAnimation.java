/*
 * Animates a view's bottom margin over 300 ms to show or hide it.
 */
package com.torleria.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view in or out by animating its bottom margin. A GONE view is made VISIBLE at once
 * and slides in to margin 0; any other slides out to minus its height and ends GONE.
 */
public class SlideAnimation extends Animation {
	final View view;
	final ViewGroup.MarginLayoutParams params;
	final int fromMargin;
	final int toMargin;
	final boolean showing;

	public SlideAnimation(View view) {
		this.view = view;
		params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		showing = view.getVisibility() == View.GONE;
		fromMargin = params.bottomMargin;
		// The direction is fixed here from the visibility at construction. For example, a visible
		// view of height 120 with margin 0 slides from 0 to -120 and is at -60 at time 0.5; a view
		// not yet laid out has height 0 and just turns GONE.
		toMargin = showing ? 0 : -view.getHeight();
		setDuration(300);
		if (showing) {
			view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void applyTransformation(float time, Transformation t) {
		params.bottomMargin = fromMargin + (int) ((toMargin - fromMargin) * time);
		view.requestLayout();
		if (time >= 1.0F && !showing) {
			view.setVisibility(View.GONE);
		}
	}
}

/*
 * HorizontalScrollView that never takes touch: both the intercept and the touch handler return
 * false, so the user can't drag it and events go to its children or its parents. Every constructor
 * turns off the fading edges, and scrolling can still be done from code.
 */
package com.torleria.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class CustomScrollView extends HorizontalScrollView
{
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	
	private void disableFadingEdges()
	{
		this.setHorizontalFadingEdgeEnabled(false);
		this.setVerticalFadingEdgeEnabled(false);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
	public CustomScrollView(Context context) {
		super(context);
		this.disableFadingEdges();
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.disableFadingEdges();
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.disableFadingEdges();
	}

}

/*
 * ListView that measures tall enough to show all its rows instead of scrolling, so any scrolling
 * has to come from the layout around it.
 */
package com.torleria.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {

	boolean fullHeight = true;

	public NonScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonScrollListView(Context context) {
		super(context, null);
	}

	public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// measure with a very large upper bound so every row is laid out
		int expandSpec = MeasureSpec.makeMeasureSpec(
				536870911, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		ViewGroup.LayoutParams params=getLayoutParams();
		
		// Writes the measured height into the layout params so later layout passes keep the full
		// height.
		params.height = getMeasuredHeight();
	}
}

/*
 * A Gallery whose flings always pass a fixed speed to the base class, with only the sign taken
 * from the swipe direction, and whose scrolls reset the animation duration to 200 ms.
 */
package com.elvelor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Gallery;

public class CustomGallery extends Gallery{

	public CustomGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// replace the fling velocity with a fixed one in the swipe direction
		if (e2.getX() > e1.getX()) {
			// A rightward swipe (e2 right of e1) gives +800; anything else, including no
			// horizontal movement, gives -800.
			distanceX=800.0f;
		} else {
			distanceX=-800.0f;
		}
				
		return super.onFling(e1, e2, distanceX, distanceY);
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		
		// The duration is set again on every scroll event, before the base Gallery handles that
		// event.
		this.setAnimationDuration(200);
		
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}

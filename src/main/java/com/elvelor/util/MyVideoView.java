/*
 * A VideoView that ignores the video's own size and measures to the full size the parent's specs
 * offer, or 0 when a spec is unspecified, so the picture stretches instead of keeping its aspect
 * ratio.
 */
package com.elvelor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView{

	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

}

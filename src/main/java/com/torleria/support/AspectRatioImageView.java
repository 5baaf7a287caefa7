/*
 * ImageView that fills the width offered by its parent and derives its height from the drawable's
 * aspect ratio.
 */
package com.torleria.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView {
    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    } 
	
    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	try
    	{
	        int width = MeasureSpec.getSize(widthMeasureSpec);
	        // Example: width 300 and a 200x100 drawable give 150. No drawable or a zero intrinsic
	        // width throws, and the catch falls back to normal measuring.
	        int height = width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth();
	        setMeasuredDimension(width, height);
    	}
    	catch(Exception e)
    	{
    		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	}
    }
}

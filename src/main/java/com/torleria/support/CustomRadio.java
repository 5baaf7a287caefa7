/*
 * RadioButton that hides the standard button and, in place of the usual drawing, paints one
 * drawable from a styled attribute, centered horizontally at the top.
 */
package com.torleria.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.elvelor.defind.ResourceArrays;

public class CustomRadio extends RadioButton
{
	Drawable indicator;
	
	public CustomRadio(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Reads index 1 of ResourceArrays.styleableAttrs; indicator stays null if that attribute
		// is not set.
		TypedArray typeArray = context.obtainStyledAttributes(attrs, ResourceArrays.styleableAttrs, 0, 0);
		indicator = typeArray.getDrawable(1);
		setButtonDrawable(android.R.color.transparent);
	}
	
	/**
	 * Text is not drawn, since super.onDraw is never called.
	 */
	@Override
	protected void onDraw(Canvas canvas) 
	{
		if(this.indicator != null)
		{
			indicator.setState(getDrawableState());
		 
		    final int height = indicator.getIntrinsicHeight();
		    final int width = indicator.getIntrinsicWidth();
		    // Example: view width 100 and drawable width 40 give offset 30.
		    final int offset = (this.getWidth() - width) / 2;
		 
		    indicator.setBounds(offset, 0, offset + width, 0 + height);
		    indicator.draw(canvas);
		}
	}
}

/*
 * A ListView that defers a jump to the first row: requestScrollToTop only sets a flag, and the
 * next layoutChildren pass selects row 0 before the normal layout runs, then clears the flag.
 */
package com.elvelor.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomiseListView extends ListView {
	   
    private boolean scrollToTopPending = false;
    
    public CustomiseListView (Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	   
    public final void requestScrollToTop() {
        this.scrollToTopPending = true;
    }
	 
    @Override
    protected void layoutChildren() {
        if (scrollToTopPending) {
            setSelection(0);
            scrollToTopPending = false;
        }
        super.layoutChildren();
    }
   
 }

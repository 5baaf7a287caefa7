/*
 * Delayed step that SlideClickListener posts so the just-expanded more-info section comes into
 * view once the slide has run.
 */
package com.elvelor.defind;

import android.view.View;

final class ScrollToEndRunnable implements Runnable
{

	final SlideClickListener listener;
	ScrollToEndRunnable(SlideClickListener slideclicklistener)
	{
		listener = slideclicklistener;
	}

	public final void run()
	{
		// fullScroll jumps to the bottom of scrollView2.
		listener.task.details.scrollView2.fullScroll(View.FOCUS_DOWN);
	}
}

package com.elvelor.defind;

final class ScrollToEndRunnable implements Runnable
{

	final SlideClickListener listener;
	ScrollToEndRunnable(SlideClickListener slideclicklistener)
	{
		listener = slideclicklistener;
	}

	public final void run()
	{
		// 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom of scrollView2.
		listener.task.details.scrollView2.fullScroll(130);
	}
}

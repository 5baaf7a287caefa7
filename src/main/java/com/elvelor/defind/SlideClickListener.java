package com.elvelor.defind;

import android.view.View;

import com.torleria.support.SlideAnimation;

final class SlideClickListener implements android.view.View.OnClickListener
{

	final DetailsLoadTask task;
	SlideClickListener(DetailsLoadTask detailsloadtask)
	{
		task = detailsloadtask;
	}

	public final void onClick(View view)
	{
		SlideAnimation slideanimation = new SlideAnimation(task.details.moreInfoBase);
		task.details.moreInfoBase.startAnimation(slideanimation);
		// Visibility is read right after the animation starts. When it is not GONE, scrolling
		// waits 300 ms to let the slide run.
		if (task.details.moreInfoBase.getVisibility() != View.GONE)
		{
			ScrollToEndRunnable scr= new ScrollToEndRunnable(this);
			task.details.scrollView2.postDelayed(scr, 300L);
		}
	}
}

/*
 * Dismisses the food guide hint: it turns the setting off through the activity held by the owning
 * BusinessDetailsTask, then hides the hint view.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class GuideClickListener implements View.OnClickListener {
	final BusinessDetailsTask bookmarkTask;
	private final View guideView;

	GuideClickListener(BusinessDetailsTask task, View view) {
		this.bookmarkTask = task;
		this.guideView = view;
	}

	public final void onClick(View paramView) {
		AppHelper.disableFood(bookmarkTask.task);
		guideView.setVisibility(View.GONE);
	}
}

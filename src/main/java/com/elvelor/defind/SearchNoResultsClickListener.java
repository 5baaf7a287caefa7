package com.elvelor.defind;

import android.content.DialogInterface;

/**
 * Handles the OK button of the "no deals" dialog that SearchTask3 shows. It finishes the search
 * activity, since there is nothing to list.
 */
final class SearchNoResultsClickListener implements DialogInterface.OnClickListener {
	final SearchTask3	task;

	SearchNoResultsClickListener(SearchTask3 task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		task.searchActivity.finish();			
	}

}

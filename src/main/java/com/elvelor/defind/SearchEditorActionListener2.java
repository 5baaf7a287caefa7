/*
 * Runs a fresh keyword search when the keyboard's search action fires. It takes the field text as
 * keyword, clears businessList, resets page to 1 and searching to false, refreshes the adapter and
 * calls startSearch.
 */
package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
    final ActivityFoodAroundMe activity;

    SearchEditorActionListener2(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }
    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
        // Other actions return false so the default handling still runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            activity.keyword = activity.searchEdit2.getText().toString();
            activity.businessList.clear();
            activity.page = 1;
            activity.searching = false;
            // The adapter must be non-null when this action fires.
            activity.adapter.notifyDataSetChanged();
            activity.startSearch();
            return true;
        } else {
            return false;
        }
    }
}

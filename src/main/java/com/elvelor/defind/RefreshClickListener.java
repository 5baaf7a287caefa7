package com.elvelor.defind;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final ActivityFoodAroundMe activity;

    RefreshClickListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }

    /**
     * Only starts a search. The keyword and results stay as they are.
     */
    public void onClick(View v) {
        activity.startSearch();
    }
}

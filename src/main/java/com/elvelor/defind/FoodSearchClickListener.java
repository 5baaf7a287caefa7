package com.elvelor.defind;

import android.view.View;

final class FoodSearchClickListener implements View.OnClickListener {
    final ActivityFoodAroundMe activity;

    FoodSearchClickListener(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }
    /**
     * Takes the typed keyword and empties the results before startSearch. The adapter may still be
     * null here.
     */
    public void onClick(View v) {
        activity.keyword = activity.searchEdit2.getText().toString();
        activity.businessList.clear();
        activity.page = 1;
        activity.searching = false;
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.startSearch();
    }
}

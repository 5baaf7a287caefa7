package com.elvelor.defind;

final class FoodSearchPollRunnable implements Runnable {
    final ActivityFoodAroundMe activity;

    /**
     * Reschedules itself every delayMillis while searchTask runs. Once the task is absent or
     * finished, it resets the results and starts a search.
     */
    public void run() {
        if (activity.searchTask == null || activity.searchTask.getStatus() != android.os.AsyncTask.Status.RUNNING) {
            activity.resetResults();
            activity.startSearch();
        } else {
            activity.handler2.postDelayed(activity.refreshRunnable, activity.delayMillis);
        }
    }

    FoodSearchPollRunnable(ActivityFoodAroundMe activityfooddetails) {
        activity = activityfooddetails;
    }
}

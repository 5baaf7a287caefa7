package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.DeviceTracker;

/**
 * Same launch as RestaurantClickListener, but with index 1 and a "Hawker" report.
 */
final class HawkerClickListener implements View.OnClickListener
{
    HawkerClickListener(ActivityFoodRecommend activity)
    {
        recommend = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(recommend, ActivityFoodAroundMe.class);
        intent.putExtra("index", 1);
        // Same SINGLE_TOP plus CLEAR_TOP flags as the other tab launchers.
        intent.setFlags(0x24000000);
        recommend.startActivity(intent);
        DeviceTracker.report(recommend, 1, "Hawker");
    }

    final ActivityFoodRecommend recommend;
}

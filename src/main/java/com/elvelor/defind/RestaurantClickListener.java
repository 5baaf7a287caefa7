/*
 * When clicked, opens ActivityFoodAroundMe with index 0 and the same intent flags as the other
 * food-mode listeners, then reports "Restaurant Booking" to DeviceTracker.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.DeviceTracker;

final class RestaurantClickListener implements View.OnClickListener
{
    RestaurantClickListener(ActivityFoodRecommend activity)
    {
        recommend = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(recommend, ActivityFoodAroundMe.class);
        intent.putExtra("index", 0);
        intent.setFlags(0x24000000);
        recommend.startActivity(intent);
        DeviceTracker.report(recommend, 1, "Restaurant Booking");
    }

    final ActivityFoodRecommend recommend;
}

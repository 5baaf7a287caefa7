/*
 * When clicked, opens ActivityFoodAroundMe with index 2 and a boolean extra set to true, then
 * reports "Cuisine" to DeviceTracker after the activity is started.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

import com.elvelor.api.DeviceTracker;

final class CuisineClickListener implements View.OnClickListener
{
    CuisineClickListener(ActivityFoodRecommend activity)
    {
        recommend = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(recommend, ActivityFoodAroundMe.class);
        intent.putExtra("index", 2);
        intent.putExtra("isHungryGoWhere", true);
        // setFlags replaces any flags already on the intent. The hawker and restaurant listeners
        // use the same value.
        intent.setFlags(0x24000000);
        recommend.startActivity(intent);
        DeviceTracker.report(recommend, 1, "Cuisine");
    }

    final ActivityFoodRecommend recommend;
}

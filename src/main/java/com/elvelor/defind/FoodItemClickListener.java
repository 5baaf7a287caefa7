/*
 * Opens ActivityBusinessDetails for the tapped row and passes the business fields as extras. Which
 * fields go in depends on activity.index. Index 2 sends a short set: name, URL, coordinates, logo
 * and the item's own distance, plus a true boolean flag. Any other index sends the full address
 * parts, rating, phone, description, website, deals and reservation URL, along with a distance
 * computed from the activity's coordinates. Each branch logs an analytics event before the
 * activity starts.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class FoodItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
    FoodItemClickListener(ActivityFoodRecommend recommend)
    {
        activity = recommend;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Intent intent = new Intent(activity, ActivityBusinessDetails.class);
        // Both branches put the same "FROMACTIVITY" value.
        if (activity.index == 1)
            intent.putExtra("FROMACTIVITY", "Food Around Me");
        else
            intent.putExtra("FROMACTIVITY", "Food Around Me");
        if (activity.index == 2)
        {
            // The item comes from the list view at the tapped position, so it matches whatever the
            // attached adapter returns for that row.
            BusinessDetails details = (BusinessDetails)activity.listView.getItemAtPosition(position);
            intent.putExtra("name", details.getSubtitle());
            intent.putExtra("url", details.getStreet());
            intent.putExtra("longitude", details.getLongitude());
            intent.putExtra("latitude", details.getLatitude());
            intent.putExtra("logoURL", details.getPostalCode());
            intent.putExtra("distance", details.getDistance());
            intent.putExtra("isHungryGoWhere", true);
            // The event label joins the selected cuisine; the value joins the business name and
            // its location address.
            AnalyticsTracker.trackEvent(activity, "Food Around Me", (new StringBuilder()).append("Most Liked, ").append(activity.selectedCuisine).toString(), (new StringBuilder()).append(details.getSubtitle()).append(", ").append(details.getLocation().getAddress()).toString());
        } else
        {
            BusinessDetails details = (BusinessDetails)activity.listView.getItemAtPosition(position);
            // Several extras are filled from fields whose getter names differ from the extra keys;
            // the mapping here is what the detail screen receives.
            intent.putExtra("ID", details.getName());
            intent.putExtra("name", details.getSubtitle().toString());
            intent.putExtra("blockNo", details.getLocation().getCity());
            intent.putExtra("unitNumber", details.getLocation().getStreet());
            intent.putExtra("buildingName", details.getLocation().getUnit());
            // "StreetName", "postalCode" and "streetName" all carry the location's postal-code
            // value.
            intent.putExtra("StreetName", details.getLocation().getPostalCode());
            intent.putExtra("Neighbourhood", details.getLocation().getBuilding());
            intent.putExtra("postalCode", details.getLocation().getPostalCode());
            intent.putExtra("rating", details.getRating());
            // Calling toString on the district and region values throws if either is null, and the
            // screen is not opened.
            intent.putExtra("phoneNumber", details.getDistrict().toString());
            intent.putExtra("describe", details.getRegion().toString());
            intent.putExtra("url", details.getStreet());
            intent.putExtra("logoURL", details.getPostalCode());
            intent.putExtra("longitude", details.getLongitude());
            intent.putExtra("latitude", details.getLatitude());
            intent.putExtra("website", details.getArea());
            intent.putExtra("hotdeals", details.getCategories());
            intent.putExtra("diningReservationUrl", details.getCode());
            // A latitude of exactly 0.0 is read as no known position, so an empty distance string
            // is sent. Otherwise the distance is formatted with two decimals, for example 1.234 km
            // becomes "1.23".
            if (activity.latitude == 0.0D)
                intent.putExtra("distance", "");
            else
                intent.putExtra("distance", String.valueOf(new DecimalFormat("#0.00").format(GeoDistance.getDistanceKm(activity.latitude, activity.longitude, details.getLatitude(), details.getLongitude()))));
            intent.putExtra("streetName", details.getLocation().getPostalCode());
            // The event value joins hawkerName and the business address. String.valueOf writes
            // "null" if hawkerName is null.
            AnalyticsTracker.trackEvent(activity, "Food Around Me", "Hawker", (new StringBuilder(String.valueOf(activity.hawkerName))).append(", ").append(details.getLocation().getAddress()).toString());
        }
        activity.startActivity(intent);
    }

    final ActivityFoodRecommend activity;
}

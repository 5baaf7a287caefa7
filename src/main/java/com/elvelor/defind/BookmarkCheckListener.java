/*
 * Adds or removes a bookmark for the business shown on the details screen when its checkbox is
 * toggled. The checked branch reads the loaded businessDetails and the activity's item lists,
 * reports the action to the device and analytics trackers, writes one database row and shows a
 * toast. The values it stores are the ones DetailsLoadTask.onPostExecute copies into the activity,
 * so a bookmark reflects the last completed load.
 */
package com.elvelor.defind;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.DeviceTracker;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

/**
 * Checking inserts a bookmark, with category stored alongside it. Unchecking deletes the bookmark
 * by the same key: getName(), or getStreet() in the food flow.
 */
final class BookmarkCheckListener implements
		android.widget.CompoundButton.OnCheckedChangeListener
{
	final ActivityBusinessDetails details;
	/**
	 * Category label stored with each inserted row; fixed when the listener is built.
	 */
	private final String category;

	BookmarkCheckListener(ActivityBusinessDetails businessdetails,
			String category)
	{
		details = businessdetails;
		this.category = category;
	}

	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		if (flag)
		{
			DatabaseHelper dbHelper = new DatabaseHelper(details);

			Float rating = details.businessDetails.getRating();
			double lat = details.businessDetails.getLatitude();
			double lon = details.businessDetails.getLongitude();
			String phone = details.businessDetails.getDistrict();
			String link = details.businessDetails.getCode();
			String city = details.businessDetails.getLocation().getCity();
			String postal = details.businessDetails.getLocation().getPostalCode();
			String unit = details.businessDetails.getLocation().getUnit();
			String address = details.businessDetails.getLocation().getStreet();
			String building = details.businessDetails.getLocation().getBuilding();
			String alley = details.businessDetails.getLocation().getRoom();
			String logoUrl = details.businessDetails.getPostalCode();
			
			String bn = details.businessDetails.getName();
			// Tracking text joins getName() and the displayed business name, e.g. "Bookmarks : X +
			// Y".
			DeviceTracker.report(details, 3, "Bookmarks : "
					+ bn + " + "
					+ details.businessName);
			String fromActivity = AppHelper.getSearchCategoryTitle(details);
			// In the food flow the source title is a fixed string and the key switches to
			// getStreet(), the same id DetailsLoadTask uses to fetch eatery details, so the delete
			// branch can find the same row.
			if (details.fromHungryGoWhere)
			{
				fromActivity = "Book Me A Restaurant";
				bn = details.businessDetails.getStreet();
				AnalyticsTracker.trackButtonClick(details, "Food Around Me", "Bookmark");
			} else
			{
				AnalyticsTracker.trackButtonClick(details,
						details.fromActivity + " - " + fromActivity,
						"Bookmark");
			}

			// Arguments are positional: the empty string fills one address slot, the getDistrict()
			// value goes in as the phone, and longitude comes before latitude. Reordering them
			// would store values under the wrong columns without any error.
			dbHelper.insertBookmark(bn, details.businessName, fromActivity, rating,
					city, postal, building, alley, "", phone,
					details.shareText, category, lon, lat, address, unit,
					logoUrl, link, details.photoItems, details.specialtyItems,
					details.occasionItems, details.productItems,
					details.marketItems, details.amenityItems,
					details.dishItems, details.drinkItems,
					details.placeTypeItems, details.surroundingItems,
					details.suitableForItems, details.tagItems,
					details.menuItems);

			Toast.makeText(details, "Bookmark Added", Toast.LENGTH_LONG).show();
		} else
		{
			// Removal is keyed as the insert above: by getName(), or by getStreet() in the food
			// flow. This helper is closed after the delete.
			DatabaseHelper bookmarkUpdating = new DatabaseHelper(details);
			bookmarkUpdating.deleteBookmark(details.fromHungryGoWhere ? details.businessDetails.getStreet()
					: details.businessDetails.getName());
			bookmarkUpdating.closeDatabase();
			Toast.makeText(details, "Bookmark Removed", Toast.LENGTH_LONG).show();
		}
	}
}

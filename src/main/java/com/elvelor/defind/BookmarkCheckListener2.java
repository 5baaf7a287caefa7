/*
 * Keeps the bookmark store in step with the bookmark toggle on the food details screen. Checking
 * the toggle records a tracked click, gathers the selected business's fields and its location's
 * fields, and inserts them as one bookmark row under the source label "Book Me A Restaurant".
 * Unchecking it deletes the row matched by the business name. Each change shows a long toast.
 */
package com.elvelor.defind;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvelor.api.AnalyticsTracker;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

final class BookmarkCheckListener2 implements CompoundButton.OnCheckedChangeListener {
	final ActivityFoodAroundMe activity;

	BookmarkCheckListener2(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// When there is no selected business, checking the toggle inserts nothing and shows no
		// toast.
		if (isChecked) {
			if (activity.selectedBusiness != null) {
				AnalyticsTracker.trackButtonClick(activity, "Food Around Me",
						"Bookmark");
				DatabaseHelper localDatabaseHelper = new DatabaseHelper(
						activity);
				Float localFloat = activity.selectedBusiness.getRating();
				double latitude = activity.selectedBusiness.getLatitude();
				double longitude = activity.selectedBusiness.getLongitude();
				String str1 = activity.selectedBusiness.getDistrict();
				String str2 = activity.selectedBusiness.getCode();
				String str3 = activity.selectedBusiness.getLocation().getCity();
				String str4 = activity.selectedBusiness.getLocation()
						.getPostalCode();
				String str5 = activity.selectedBusiness.getLocation().getUnit();
				String str6 = activity.selectedBusiness.getLocation()
						.getStreet();
				String str7 = activity.selectedBusiness.getLocation()
						.getBuilding();
				String str8 = activity.selectedBusiness.getLocation().getRoom();
				String str9 = activity.selectedBusiness.getPostalCode();
				String str10 = activity.selectedBusiness.getName();
				AppHelper.resetDealList(activity);
				// insertBookmark takes its arguments by position, so this order must match its
				// parameter list. The empty string and the trailing nulls fill the slots this
				// screen has no data for.
				localDatabaseHelper.insertBookmark(str10,
						activity.selectedBusiness.getSubtitle(),
						"Book Me A Restaurant", localFloat, str3, str4, str7,
						str8, "", str1, activity.selectedBusiness.getRegion(),
						activity.selectedBusiness.getStreet(), longitude,
						latitude, str6, str5, str9, str2, null, null, null,
						null, null, null, null, null, null, null, null, null,
						null);
				Toast.makeText(activity, "Bookmark Added", Toast.LENGTH_LONG).show();
			}
		} else {
			DatabaseHelper localDatabaseHelper = new DatabaseHelper(activity);
			// Deletion uses getName(), the same value passed first to insertBookmark above and
			// checked by isBookmarked in BusinessDetailsTask, so all three must keep using that
			// value.
			localDatabaseHelper.deleteBookmark(activity.selectedBusiness
					.getName());
			localDatabaseHelper.closeDatabase();
			Toast.makeText(activity, "Bookmark Removed", Toast.LENGTH_LONG).show();
		}
	}
}

/*
 * Loads the full details of one business in the background, then fills the details screen of
 * ActivityFoodAroundMe. The background step stores the fetched record straight into the activity's
 * selectedBusiness, so onPostExecute reads its result from there and not from its argument. After
 * hiding the loading view, onPostExecute sets the bookmark and reserve states, the address,
 * website, building, features, opening hours, logo and gallery, and switches the view mode to
 * DETAILS. It also starts a ReviewsCountTask for the same business name, and on tab 0 it shows the
 * guide hint, the mall locate button and a static map.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Gallery;

import com.androidquery.AQuery;
import com.elvelor.api.ActivityHelper;
import com.elvelor.entity.Address2;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MallManager;
import com.elvelor.util.AppHelper;
import com.elvelor.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.Iterator;

final class BusinessDetailsTask extends AsyncTask {
	final ActivityFoodAroundMe task;

	BusinessDetailsTask(ActivityFoodAroundMe activity) {
		this.task = activity;
	}

	/**
	 * Only the first argument is fetched. Any failure is logged and leaves selectedBusiness as it
	 * was, and the method always returns null.
	 */
	private String loadBusinessDetails(BusinessDetails... businessDetails) {
		try {
			task.selectedBusiness = new ActivityHelper(task)
					.fetchBusinessDetails(businessDetails[0]);
		} catch (Exception localException) {
			Log.e("Errorzzzzzz",
					new StringBuilder(String.valueOf(localException.getMessage()))
							.append(" ").toString());
		}
		return null;
	}

	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadBusinessDetails((BusinessDetails[]) paramArrayOfObject);
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object paramObject) {
		if (task.tabIndex == 0) {
			View localView = task.findViewById(R.id.guide);
			// The guide hint is shown only while the food guide setting is on. Its listener turns
			// the setting off and hides the hint.
			if (AppHelper.isFoodEnabled(task)) {
				localView.setVisibility(View.VISIBLE);
				localView.setOnClickListener(new GuideClickListener(this,
						localView));
			}
			task.mallLayout.setVisibility(View.VISIBLE);
			String buildStaticMapUrl = AppHelper.buildStaticMapUrl(
					task.selectedBusiness.getLatitude(),
					task.selectedBusiness.getLongitude());
			// The locate button appears only when MallManager matches the business location to a
			// mall.
			if (MallManager.getInstance().findMall(
					task.selectedBusiness.getLocation()) != null) {
				task.locateButton.setVisibility(View.VISIBLE);
			} else {
				task.locateButton.setVisibility(View.GONE);
			}
			((AQuery) task.aQuery.id(task.smallMapView)).image(buildStaticMapUrl,
					true, true, 0, 0, null, 0, 0.5F);
		}
		task.hideLoading();
		if (task.selectedBusiness != null) {
			// Reservations need a code, so a null or empty code hides the reserve button.
			if ((task.selectedBusiness.getCode() == null)
					|| (task.selectedBusiness.getCode().equals("")))
				task.reserveButton.setVisibility(View.GONE);
			else
				task.reserveButton.setVisibility(View.VISIBLE);

			// The toggle shows whether a bookmark already exists under the business name, the
			// value BookmarkCheckListener2 inserts and deletes by.
			if (new DatabaseHelper(task)
					.isBookmarked(task.selectedBusiness.getName())) {
				task.bookmarkButton.setChecked(true);
			} else {
				task.bookmarkButton.setChecked(false);
			}
			task.selectedBusiness.getCode();
			// Showing details hides the map, the browse list and the mode selector, and viewMode
			// records the switch.
			task.detailsLayout.setVisibility(View.VISIBLE);
			task.mapView.setVisibility(View.GONE);
			task.browseList.setVisibility(View.GONE);
			task.modeGroup.setVisibility(View.GONE);
			task.viewMode = ViewMode.DETAILS;
			task.tradingNameView.setText(task.selectedBusiness.getSubtitle());
			task.ratingBar.setRating(task.selectedBusiness.getRating());
			final Address2 address = task.selectedBusiness.getLocation();
			task.showAddress(address.getPostalCode(), address.getUnit(),
					address.getCity(), address.getStreet(), address.getRoom());

			// getArea() supplies the website text. A null or empty value hides both the text and
			// its label.
			String website = task.selectedBusiness.getArea();
			if (website == null || website.equals("")) {
				task.websiteView.setVisibility(View.GONE);
				task.websiteLabel.setVisibility(View.GONE);
			} else {
				task.websiteView.setText(website);
				task.websiteView.setVisibility(View.VISIBLE);
				task.websiteLabel.setVisibility(View.VISIBLE);
			}

			String neighbourhood = address.getBuilding();
			// A whitespace-only building counts as empty, and hides these views.
			if (neighbourhood != null && !neighbourhood.trim().equals("")) {
				task.neighbourhoodLabel.setText(neighbourhood);
				task.neighbourhoodLabel.setVisibility(View.VISIBLE);
				task.neighbourhoodView.setVisibility(View.VISIBLE);
			} else {
				task.neighbourhoodLabel.setVisibility(View.GONE);
				task.neighbourhoodView.setVisibility(View.GONE);
			}
			ArrayList features = task.selectedBusiness.getFeatures();
			if (features != null && features.size() > 0) {
				task.nearestMrtLabel.setVisibility(View.VISIBLE);
				task.nearestMrtView.setVisibility(View.VISIBLE);
				String nearestMrt = "";
				// Appends each feature followed by ", ", and the substring then drops the final
				// two characters, so [A, B] becomes "A, B". The size check above guarantees the
				// string is long enough for that cut.
				for (Iterator iter = features.iterator(); iter.hasNext(); nearestMrt = new StringBuilder(
						String.valueOf(nearestMrt)).append((String) iter.next())
						.append(", ").toString())
					;
				task.nearestMrtLabel.setText(nearestMrt.substring(0,
						nearestMrt.length() - 2));
			} else {
				task.nearestMrtLabel.setVisibility(View.GONE);
				task.nearestMrtView.setVisibility(View.GONE);
			}
			task.tempList = task.selectedBusiness.getShowtimes();
			if (task.tempList != null && task.tempList.size() > 0) {
				String str3 = "";
				// Appends each showtime followed by a newline, and the substring then drops the
				// last newline, so two entries become two lines with no blank line at the end.
				for (Iterator localIterator1 = task.tempList.iterator(); localIterator1
						.hasNext(); str3 = new StringBuilder(String
						.valueOf(str3)).append((String) localIterator1.next())
						.append("\n").toString())
					;
				task.openingHourView
						.setText(str3.substring(0, -1 + str3.length()));
				String str4 = task.openingHourView.getText().toString().trim();
				if (!str4.equals("")) {
					task.openingHourView.setVisibility(View.VISIBLE);
					task.openingHourLabel.setVisibility(View.VISIBLE);
				}
			} else {
				task.openingHourView.setText("");
			}

			// Tab 1 always hides opening hours. Other tabs force both views visible, whatever the
			// text check above found; without opening hours the text is empty.
			if (task.tabIndex == 1) {
				task.openingHourLabel.setVisibility(View.GONE);
				task.openingHourView.setVisibility(View.GONE);
			} else {
				task.openingHourLabel.setVisibility(View.VISIBLE);
				task.openingHourView.setVisibility(View.VISIBLE);
			}

			String imageUrl = null;
			try {
				// The short name is parsed as a numeric image ID. A missing or non-numeric value
				// leaves imageUrl null, which hides the logo below.
				int imageID = Integer.parseInt(task.selectedBusiness
						.getShortName());
				imageUrl = AppHelper.buildImageUrl(imageID);
			} catch (Exception e) {
				e.getMessage();
			}
			// The review count loads in its own task by business name and fills the reviews views
			// when it finishes.
			ReviewsCountTask reviewsTask = new ReviewsCountTask(task, (byte) 0);
			String[] params = new String[1];
			params[0] = task.selectedBusiness.getName();
			reviewsTask.execute(params);

			if (imageUrl == null || imageUrl.trim().equals("")) {
				task.logoView.setVisibility(View.GONE);
			} else {
				AQuery imgLoader = new AQuery(task);
				((AQuery) imgLoader.id(task.logoView)).image(imageUrl);
				task.logoView.setVisibility(View.VISIBLE);
			}

			task.galleryItems = task.selectedBusiness.getScreenings();
			// The gallery is shown only when there are at least two items. A null list, or one
			// with zero or one item, hides the gallery and its divider.
			if (task.galleryItems == null || task.galleryItems.size() <= 1) {
				task.dividerView.setVisibility(View.GONE);
				task.imageGallery.setVisibility(View.GONE);
			} else {
				// The Gallery view is looked up the first time it is needed and kept on the
				// activity.
				if (task.imageGallery == null)
					task.imageGallery = (Gallery) task
							.findViewById(R.id.imgGallery);
				task.dividerView.setVisibility(View.VISIBLE);
				task.imageGallery.setVisibility(View.VISIBLE);
				task.galleryAdapter = new ImageGalleryAdapter(task, task,
						task.galleryItems);
				task.imageGallery.setAdapter(task.galleryAdapter);
				// The initial selection is index 2 when there are more than two items, otherwise
				// index 1. Index 1 always exists here because at least two items are present.
				if (task.imageGallery.getCount() > 2) {
					task.imageGallery.setSelection(2);
				} else {
					task.imageGallery.setSelection(1);
				}
			}
		}
	}

	/**
	 * The loading view is shown before the background fetch starts, and onPostExecute hides it.
	 */
	protected final void onPreExecute() {
		task.showLoading();
		super.onPreExecute();
	}
}

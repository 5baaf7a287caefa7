/*
 * Loads one page of results for ActivityFoodAroundMe in the background and merges it into the
 * activity's list on the main thread. The two steps pass data through shared activity fields.
 * loadResults fills extraList (or tokens on tab 2), offset and total; onPostExecute appends
 * extraList to businessList, sets the searching flag, chooses between the list, map and error
 * views, and refreshes the adapter. Tab 2 fetches food tags near the chosen place, tab 1 fetches a
 * numbered business page, and the other tabs run a search sorted by distance.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.view.View;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.FoodSearchApi;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParserException;

final class BusinessListTask extends AsyncTask {
	final ActivityFoodAroundMe activity;

	private BusinessListTask(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	BusinessListTask(ActivityFoodAroundMe activity, byte unused) {
		this(activity);
	}
	
	private Void loadResults() {
	// onProgressUpdate shows this text in the loading view.
	publishProgress(new String[] { "Loading..." });
	this.activity.helper = new ActivityHelper(this.activity);
	// extraList starts empty on every run, so tab 2, which fills only tokens, adds nothing to
	// businessList.
	this.activity.extraList = new ArrayList();
	String category;
	if (this.activity.tabIndex == 2) {
	this.activity.foodSearchApi = new FoodSearchApi();
	ArrayList list = FoodSearchApi.getFoodTags(MapState.getInstance().getPlaceLatitude(),MapState.getInstance().getPlaceLongitude());
	activity.tokens = (String[]) list.toArray(new String[list.size()]);

	} else {
	if (this.activity.tabIndex == 1) {
	this.activity.extraList = this.activity.helper
	.getBusinessPage(Integer.toString(this.activity.page));

	} else {
	// Tabs 1 and 2 are handled above, so only tab 0 gets a named category here. Any other tab
	// index searches with an empty category.
	category = "";
	if (this.activity.tabIndex == 0) {
	category = "restaurant_booking";
	} else if (this.activity.tabIndex == 1) {
	category = "Food Around Me";
	} else if (this.activity.tabIndex == 2) {
	category = "Recommend_Me";
	}

	try {
	this.activity.extraList = this.activity.helper
	.search(this.activity.keyword, category,
	this.activity.page, this.activity.batchSize,
	"DISTANCE",
	AppHelper.getSearchRadius(this.activity),
	MapState.getInstance().getPlaceLatitude(),
	MapState.getInstance().getPlaceLongitude(), "").getItems();
	} catch (XmlPullParserException localXmlPullParserException) {
	// A parse or network failure leaves extraList as the empty list created above.
	new StringBuilder(String.valueOf(
	localXmlPullParserException.getMessage())).append(" ")
	.toString();
	} catch (IOException localIOException) {
	new StringBuilder(String.valueOf(
	localIOException.getMessage())).append(" ").toString();
	}

	}

	// offset and total are read from the helper after the list request, before the detail
	// requests below replace them.
	this.activity.offset = this.activity.helper.getTotalCount();
	this.activity.total = this.activity.helper.getTotal();

	// Fill in the details and image URL of every result
	if (this.activity.extraList != null) {
	// Fetches each result's full details and sets an image URL built from its numeric short name
	// with setPostalCode. A failure on one item skips only that item, and the loop goes on.
	int size = this.activity.extraList.size();
	for (int i = 0; i < size; i++) {
	String str = null;
	BusinessDetails details;
	try {
	details = (BusinessDetails) this.activity.extraList
	.get(i);
	details = this.activity.helper
	.fetchBusinessDetails(details);
	str = AppHelper
	.buildImageUrl(Integer.parseInt(details
	.getShortName()));
	details.setPostalCode(str);

	} catch (Exception localBusinessDetails) {
	localBusinessDetails.getMessage();
	}

	}

	}
	}
	return null;
	}

	protected final Object doInBackground(Object[] params) {
		return loadResults();
	}

	protected final void onPostExecute(Object paramObject) {
	if (this.activity.extraList != null) {
	this.activity.businessList.addAll(this.activity.extraList);
	if (this.activity.businessList != null && this.activity.tabIndex == 1)
	Collections.sort(activity.businessList);
	// searching is set once the list holds at least offset minus total items. It is also set when
	// no result list came back.
	if (this.activity.businessList.size() >= this.activity.offset
	- this.activity.total) {
	this.activity.searching = true;
	}
	} else {
	this.activity.searching = true;
	}

	// Tab 2 never shows the error text for an empty list, because its rows come from tokens.
	if (this.activity.tabIndex != 2 && this.activity.businessList.size() == 0) {
	this.activity.errorText.setVisibility(View.VISIBLE);
	this.activity.browseList.setVisibility(View.GONE);
	} else {
	if (this.activity.viewMode == ViewMode.MAP) {
	this.activity.browseList.setVisibility(View.GONE);
	this.activity.mapView.setVisibility(View.VISIBLE);

	}
	else if (this.activity.viewMode == ViewMode.LIST || this.activity.viewMode == ViewMode.SEARCH) {
	this.activity.browseList.setVisibility(View.VISIBLE);
	this.activity.mapView.setVisibility(View.GONE);

	}

	this.activity.errorText.setVisibility(View.GONE);
	}

	// Status codes 0 and 201 each set their own message. Any other code leaves the error text
	// unchanged.
	if (this.activity.helper.getStatusCode() == 0) {
	this.activity.errorText.setText("The system is unable to process your request at the moment. Please try again later.");
	} else if (this.activity.helper.getStatusCode() == 201) {
	this.activity.errorText.setText("Uh-oh! We can't find what you are looking for. Please try again.");
	}

	this.activity.hideLoading();
	// The adapter is created once and attached only when the list view exists and has rows. Later
	// runs just notify it of the appended items.
	if (this.activity.adapter == null) {
	this.activity.adapter = new BusinessListAdapter(this.activity,
	(byte) 0);
	if ((this.activity.browseList != null)
	&& (this.activity.businessList.size() > 0))
	this.activity.browseList
	.setAdapter(this.activity.adapter);
	try {
	this.activity.adapter.notifyDataSetChanged();

	} catch (Exception localException) {
	}

	} else {
	this.activity.adapter.notifyDataSetChanged();

	}

	this.activity.showMapOverlays();
	super.onPostExecute(paramObject);
	}

	protected final void onPreExecute() {
	this.activity.showLoading();
	super.onPreExecute();
	}

	/**
	 * Only the first published string is shown.
	 */
	protected final void onProgressUpdate(Object[] paramArrayOfObject) {
	String[] arrayOfString = (String[]) paramArrayOfObject;
	this.activity.loadingText.setText(arrayOfString[0]);
	super.onProgressUpdate(arrayOfString);
	}
}

/*
 * Background task that fetches one page of search results and merges it into the activity's shared
 * list. The pre-execute step shows the loading indicator. The background step builds the keyword
 * and calls ActivityHelper.search with the page, page size, limit and place coordinates, storing
 * the page items and count on the activity. The post-execute step appends and optionally sorts
 * those items, sets isLoading when no pages remain, switches between the list and the error text,
 * and refreshes the adapter. SearchResultAdapter3 reads isLoading to decide whether to load the
 * next page.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.view.View;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.SearchResult;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.entity.SearchFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParserException;

final class SearchTask2 extends AsyncTask<String, String, Void>{

	SearchTask2(final ActivitySearchResult result){
		this.activity = result;
	}


	final ActivitySearchResult activity;

	@Override
	protected void onPreExecute() {
		this.activity.showLoading();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(final String... params) {
		return loadSearchResults();
	}

	private Void loadSearchResults() {
		publishProgress("Loading...");


		// Without the aiml flag the input is wrapped in double quotes, so pizza is sent as
		// "pizza". With the flag the raw text is sent.
		if (!activity.aiml){
			activity.keyword = "\""+activity.searchInput.getText().toString()+"\"";
		}else{
			activity.keyword = activity.searchInput.getText().toString();
		}

		final ActivityHelper helper = activity.helper;
		// pageResults starts as an empty list, so a request that fails or returns null leaves it
		// non-null and adds nothing.
		activity.pageResults = new ArrayList<BusinessDetails>();
		// A matched main category forces distance order both here and again in onPostExecute.
		if(activity.mainCategoryMatched){
			activity.sortOrder = "SORT_BY_DISTANCE";
		}

		try {
			final SearchResult data = helper.search(
					activity.keyword, 
					activity.util.getSearchCategory(), 
					activity.page, 
					activity.pageSize, 
					"DISTANCE",
					activity.maxResults, 
					MapState.getInstance().getPlaceLatitude(), 
					MapState.getInstance().getPlaceLongitude(),
					"");
			// A null response or a caught parse or IO error leaves offset at its previous value.
			if(data != null) {
				activity.pageResults = data.getItems();
				activity.offset = data.getCount();
			}
		} catch (final XmlPullParserException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void result) {
		if(activity.mainCategoryMatched){
			activity.sortOrder = "SORT_BY_DISTANCE";
		}

		if(activity.pageResults != null) {
			activity.results.addAll(activity.pageResults);
			// Distance sorting runs if either the activity's order or the shared SearchFilter
			// order asks for it. Collections.sort uses BusinessDetails' natural order over the
			// whole list, so earlier pages are re-sorted too.
			if(activity.results != null && (activity.sortOrder.equals("SORT_BY_DISTANCE")||SearchFilter.getInstance().getSortOrder().equals("SORT_BY_DISTANCE"))) {
				Collections.sort(activity.results);
			}
			// Here isLoading true means no more pages: 40 results against an offset of 40 stops
			// the adapter from loading further.
			if(activity.results.size() >= activity.offset) {
				activity.isLoading = true;
			}
		}
		else {
			// A null page also stops further paging.
			activity.isLoading = true;
		}

		if(activity.results.size() == 0) {
			activity.errorText.setVisibility(View.VISIBLE);
			activity.resultsList.setVisibility(View.GONE);
		} 
		else {
			activity.resultsList.setVisibility(View.VISIBLE);
			activity.errorText.setVisibility(View.GONE);
		}
		// Codes other than 0 and 201 keep the earlier text.
		if(activity.helper.getStatusCode() == 0) {
			// Status 0 gets the generic failure text, shown only when the list is empty.
			activity.errorText.setText("The system is unable to process your request at the moment. Please try again later.");
		}
		else if(activity.helper.getStatusCode() == 201) {
			activity.errorText.setText("Uh-oh! We can't find what you are looking for. Please try again.");
		}
		activity.hideLoading();
		// The adapter is created after the first completed search and attached only if the list
		// view exists. Later runs only notify it of the changed data.
		if (activity.adapter == null) {
			activity.adapter = new SearchResultAdapter3(activity);
			if(activity.resultsList != null)
				activity.resultsList.setAdapter(activity.adapter);
			try{
				activity.adapter.notifyDataSetChanged();
			}catch (Exception e) {
			}

		}
		else {
			activity.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(result);
	}
}

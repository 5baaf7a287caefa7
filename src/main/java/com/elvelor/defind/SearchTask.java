package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches one page of hot deals for the current keyword and appends it to the activity's results.
 */
final class SearchTask extends AsyncTask<Void, String, Void> {
	
	final ActivityHotDealsSearchResult activity; 
	
	SearchTask(ActivityHotDealsSearchResult activity){
		this.activity = activity;
	}


	private Void searchInBackground() {
		
		try {
		// Runs through onProgressUpdate, which sets the loading label on the UI thread.
		publishProgress("Loading...");
		activity.keyword = activity.searchInput.getText().toString();
		  // Starts as an empty list, so a request that throws adds nothing but leaves items
		  // non-null.
		  activity.items = new ArrayList<BusinessDetails>();
		try {
		 
		 // The search centres on the searched place that MapState holds.
		 activity.items = activity.repository.searchDeals(activity.keyword	,activity.util.getSearchCategory().toString(),  activity.page,
					activity.resultLimit,   "",  activity.offset,
					MapState.getInstance().getPlaceLatitude(),
					MapState.getInstance().getPlaceLongitude());
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Any exception before this point leaves totalCount at its previous value.
		activity.totalCount = activity.repository.getTotalCount();
		}
		catch (Exception e){/* Some error, do nothing */}
		return null;
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		return searchInBackground();
	}

	@Override
	protected void onProgressUpdate(String... progress) {
		activity.loadingText.setText(progress[0]);
		super.onProgressUpdate(progress);
	}
	
	@Override
	protected void onPostExecute(Void result) {
		try {
			// loading, set while the fetch ran, stays true once results reach the total count, or
			// when the fetch gave null.
			activity.loading = false;
			if (activity.items != null) {
				activity.results.addAll(activity.items);
				// Results are re-sorted after every append, by BusinessDetails' natural order.
				Collections.sort(activity.results);
				if (activity.results.size() >= activity.totalCount){
					activity.loading = true;
				}
			} else {
				activity.loading = true;
			}
			

	 		if (activity.results.size() == 0) {
				activity.errorText.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.GONE);
			} else {
				activity.listView.setVisibility(View.VISIBLE);
				activity.errorText.setVisibility(View.GONE);
			}
			
			// Set the errorText
			if (activity.repository.getStatusCode() == 0) {
				// Only status 0 and 201 set a message. Other codes keep the previous text.
				activity.errorText.setText("The system is unable to process your request at the moment. Please try again later.");
			} else if ( activity.repository.getStatusCode() == 201) {
				activity.errorText.setText("Uh-oh! We can't find what you are looking for. Please try again.");
			}

			ActivityHotDealsSearchResult.hideLoading(activity);
			if (activity.adapter != null) {
				activity.adapter.notifyDataSetChanged();
			} else {
				// Get the adapter
				activity.adapter = new SearchResultAdapter2(activity);
				
				// With no list view, the adapter is created but never attached.
				if (activity.listView != null)
					activity.listView.setAdapter(
							activity.adapter);
				
				try{
					activity.adapter.notifyDataSetChanged();
				}catch (Exception e){
					/* Adapter didn't exist and hence obviously no error is bound to come up */
				}
			}
		} catch (Exception e) {
			// getMessage may be null. Android's Log rejects a null message, so a space is
			// appended.
			Log.e("Error in OnPostExec", e.getMessage() + " ");
		}
		
		super.onPostExecute(result);

	}
	
	@Override
	protected void onPreExecute() {
		// The footer is reset on the UI thread before the background fetch begins.
		ActivityHotDealsSearchResult.showLoading(activity);
		super.onPreExecute();
	}

}

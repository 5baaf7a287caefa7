/*
 * Fetches one page of deals near the mall coordinates in the background and narrows them with
 * keepMallOutlets. On the UI thread it appends them to searchActivity.outlets and refreshes the
 * adapter. onPreExecute shows the loading view and sets loading, which blocks further page
 * requests from the adapter. onPostExecute hides that view and leaves loading true once every page
 * has been fetched. If the whole list is still empty, a dialog offers to close the search.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.view.View;

import com.elvelor.api.ActivityHelper;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MallManager;

import java.util.ArrayList;

final class SearchTask3 extends AsyncTask<Object, Object, Object> {

	final Search				searchActivity;
	ActivityHelper	searchClient;

	SearchTask3(Search activity) {
		this.searchActivity = activity;
	}

	private ArrayList<?> searchDeals() {
		ArrayList<BusinessDetails> result = null;
		// searchClient is assigned here, before the try, and onPostExecute later reads its total
		// count.
		searchClient = new ActivityHelper(searchActivity);
		try {
			MallManager mallManager = MallManager.getInstance();
			// Malls are loaded into the MallManager singleton only when it holds none.
			if (mallManager.getMalls() == null || mallManager.getMalls().size() == 0) {
				mallManager.loadMalls();
			}

		
			String cards = "";
			// parseDouble throws for a null or non-numeric mallLat or mallLng. That exception,
			// like any search failure, is caught below.
			result = searchClient.searchDeals("", "All", searchActivity.page, searchActivity.pageSize, cards, 5, Double.parseDouble(searchActivity.mallLat), Double.parseDouble(searchActivity.mallLng));
		
			result = searchActivity.keepMallOutlets(result);
			
		} catch (Exception e) {
			e.printStackTrace();
			// A null result means onPostExecute appends nothing.
			result = null;
		} 

		return result;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return searchDeals();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected final void onPostExecute(Object result) {
		ArrayList<BusinessDetails> outlets = (ArrayList<BusinessDetails>) result;
		super.onPostExecute(result);
		searchActivity.loadingView.setVisibility(View.GONE);
		// loading turns into a "no more pages" flag. For example, page 2 with pageSize 20 and a
		// total of 35 gives 40 >= 35, so loading stays true and the adapter stops asking. With a
		// total of 100 it becomes false.
		searchActivity.loading = searchActivity.page * searchActivity.pageSize >= searchClient.getTotalCount();
		if (outlets != null) {
			searchActivity.outlets.addAll(outlets);
			searchActivity.adapter.notifyDataSetChanged();

		} 
		
		// The check covers the whole list, so the dialog appears only when no page has produced
		// anything.
		if (searchActivity.outlets.size() == 0) {
			new AlertDialog.Builder(searchActivity).setIcon(R.drawable.defind_logo)
			.setMessage("No deals found at the moment.")
			.setPositiveButton("OK", new SearchNoResultsClickListener(this))
			.show();
		}
	}

	@Override
	protected final void onPreExecute() {
		searchActivity.loadingView.setVisibility(View.VISIBLE);
		searchActivity.loading = true;

		super.onPreExecute();
	}

}

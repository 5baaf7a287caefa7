/*
 * On click, hides the soft keyboard for the search box and then starts a new search on the results
 * activity.
 */
package com.elvelor.defind;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchButtonClickListener implements View.OnClickListener {
	
	final ActivityHotDealsSearchResult searchResult;

	SearchButtonClickListener(ActivityHotDealsSearchResult result){
		this.searchResult = result;
	}
	
	@Override
	public final void onClick(View v) {
		// Any failure while hiding the keyboard is swallowed, so the search still runs.
		try{
			InputMethodManager imm = (InputMethodManager) searchResult.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchResult.searchInput.getWindowToken(), 0);
		}
		catch (Exception e){ }
		
		searchResult.newSearch();
	}

}

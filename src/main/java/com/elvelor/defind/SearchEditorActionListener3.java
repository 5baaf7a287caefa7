/*
 * Starts a new search when the keyboard's search action fires in the search box, hiding the soft
 * keyboard first, as the search button does.
 */
package com.elvelor.defind;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener3 implements
		TextView.OnEditorActionListener {
	
	final ActivityHotDealsSearchResult searchResult;
	
	SearchEditorActionListener3(ActivityHotDealsSearchResult result){
		this.searchResult = result;
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					
        	try{
        		InputMethodManager imm = (InputMethodManager) searchResult.getSystemService(Context.INPUT_METHOD_SERVICE);
        		imm.hideSoftInputFromWindow(searchResult.searchInput.getWindowToken(), 0);
        	}
        	catch (Exception e){ }

			searchResult.newSearch();
			// Returning true marks the action handled. Any other action returns false, leaving it
			// to the editor's default handling.
			return true;
		}
		return false;
	}


}

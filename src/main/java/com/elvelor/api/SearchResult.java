/*
 * Holds an item count and the item list given at construction, along with the ActivityHelper
 * passed in; the list is stored by reference.
 */
package com.elvelor.api;

import java.util.ArrayList;

public final class SearchResult {
				
	public SearchResult(ActivityHelper helper, int count, ArrayList collection) {	
		owner = helper;
		
        this.count = 0;
        items = new ArrayList();        
        this.count = count;
        items = collection;
	}

	private int count;
	
	private ArrayList items;

	public final int getCount() {
		return count;
	}

	public final ArrayList getItems() {
		return items;
	}
	
final ActivityHelper owner;
}

/*
 * Holds a page number and its list of entries together with the ActivityHelper passed in; the list
 * is stored by reference, not copied.
 */
package com.elvelor.api;

import java.util.ArrayList;

public final class EateryResult {

	private int page;
	private ArrayList entries;
		
	public EateryResult(ActivityHelper helper, int page, ArrayList collection)
    {
		owner = helper;
		
        // These defaults are overwritten straight away by the constructor arguments.
        this.page = 0;
        entries = new ArrayList();        
        this.page = page;
        entries = collection;
    }

	public final int getPage()
	{
	    return page;
	}

	public final ArrayList getEntries()
	{
	    return entries;
	}

	final ActivityHelper owner;
}

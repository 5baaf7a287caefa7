package com.elvelor.api;

import java.util.ArrayList;

public final class EateryResult {

	private int page;
	private ArrayList entries;
		
	/**
	 * Stores the given page and the caller's list itself, not a copy, so later changes to the list
	 * show through getEntries.
	 */
	public EateryResult(ActivityHelper activityhelper1, int page, ArrayList collection)
    {
		owner = activityhelper1;
		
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

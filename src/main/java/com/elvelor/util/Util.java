/*
 * The app's Application subclass, holding process-wide search category, search query and device id
 * strings that start empty and last as long as the process. On low memory it also clears AQuery's
 * bitmap cache.
 */
package com.elvelor.util;

import android.app.Application;

public class Util extends Application {

	private String searchCategory;
	private String searchQuery;
	private String deviceId;
    
	public Util() {

		super();
		
		searchCategory = "";
		searchQuery = "";
		deviceId = "";
	}
    
	public final String getSearchCategory() {
		return searchCategory;
	}
	
	public final void setSearchCategory(String searchCategory) {
		this.searchCategory = searchCategory;
	}
	
	public final String getSearchQuery() {
		return searchQuery;
	}
	
	public final void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
	}

	public final String getAppDeviceId() {
		return deviceId;
	}
	
	public final void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	@Override
	public void onCreate() {}
	
    @Override
    public void onLowMemory() {
    	super.onLowMemory();
    	
		// Frees AQuery's shared in-memory bitmap cache, which GalleryAdapter's image loads fill.
		com.androidquery.callback.BitmapAjaxCallback.clearCache();
    }
}

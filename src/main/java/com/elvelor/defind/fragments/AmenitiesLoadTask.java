/*
 * Fetches one page of amenities for the fragment's category off the UI thread and merges it into
 * the fragment's list on the UI thread. The background step stores the page and the total count in
 * the fragment's fields. onPostExecute then appends the page, sets the loading flag once no more
 * pages should be asked for, switches between the list and error views, and creates or refreshes
 * the adapter. The adapter's end-of-list check reads that same flag.
 */
package com.elvelor.defind.fragments;

import android.os.AsyncTask;
import android.view.View;

import com.elvelor.api.ActivityHelper;
import com.elvelor.api.SearchResult;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParserException;

final class AmenitiesLoadTask extends AsyncTask<Object, Object, Object> 
{
	AmenitiesLoadTask(Amenities amenities) 
	{
		this.amenities=amenities;
	}

	final Amenities amenities;
	
	@Override
	protected void onPreExecute() 
	{
		this.amenities.showLoading();
		super.onPreExecute();
	}

	
	private Void loadAmenities() 
	{
		ActivityHelper repository = this.amenities.repository;

		// Resetting results first means a failed or empty search leaves an empty page, so
		// onPostExecute appends nothing rather than an earlier page again.
		this.amenities.results = new ArrayList<BusinessDetails>();

		try 
		{
			// Results are sorted by distance from the searched place that MapState holds.
			SearchResult obj = repository.search("", this.amenities.category, this.amenities.pageIndex, this.amenities.pageSize, "DISTANCE", this.amenities.radius, MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), "");
			if (obj != null) 
			{
				this.amenities.results = obj.getItems();
				// totalCount is the total the search reports across all pages, not the size of
				// this page.
				this.amenities.totalCount = obj.getCount();
			}
		} 
		catch (XmlPullParserException e) 
		{
				e.getMessage();
		} 
		catch (IOException e) 
		{
				e.getMessage();
		}
		return null;
	}
	
	@Override
	protected Object doInBackground(Object... params)
	{
		return this.loadAmenities();
	}

	@Override
	protected void onPostExecute(Object result) 
	{
		this.amenities.hideLoading();
		this.amenities.loading = false;

		// A page that brings the list up to totalCount, for example 20 items of 20, sets loading
		// so no further page is requested; a null page also stops paging.
		if (this.amenities.results != null) 
		{
			this.amenities.amenities.addAll(this.amenities.results);
			if (this.amenities.amenities.size() >= this.amenities.totalCount) 
			{
				this.amenities.loading = true;
			}
		} 
		else 
		{
			this.amenities.loading = true;
		}

		if (this.amenities.amenities.size() == 0) 
		{				
			this.amenities.errorView.setVisibility(View.VISIBLE);
			this.amenities.listView.setVisibility(View.GONE);
		} 
		else 
		{
			this.amenities.listView.setVisibility(View.VISIBLE);
			this.amenities.errorView.setVisibility(View.GONE);
		}

		// Status 0 and 201 choose the error text; any other code keeps the text errorView already
		// had. The text is set even when the list is the visible view.
		if (this.amenities.repository.getStatusCode() == 0) 
		{
			this.amenities.errorView.setText("The system is unable to process your request at the moment. Please try again later.");
		} 
		else if (this.amenities.repository.getStatusCode() == 201)
		{
			this.amenities.errorView.setText("Uh-oh! We can't find what you are looking for. Please try again.");
		}	

		// The first completed load creates the adapter and attaches it to the list; later loads
		// only notify the existing adapter of the appended rows.
		if (this.amenities.adapter == null) 
		{
			this.amenities.adapter = new AmenitiesAdapter(this.amenities);
			if (this.amenities.listView != null)
			{
				this.amenities.listView.setAdapter(this.amenities.adapter);
			}
			try
			{
				this.amenities.adapter.notifyDataSetChanged();
			} 
			catch (Exception e) 
			{
					e.getMessage();
			}

		} 
		else 
		{
			this.amenities.adapter.notifyDataSetChanged();
		}
		super.onPostExecute(result);
	}	
}

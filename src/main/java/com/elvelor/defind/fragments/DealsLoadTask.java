/*
 * Loads one page of deals for the Deals fragment on a background thread and merges it into the
 * fragment's sorted list on the UI thread. The background step asks the repository for deals
 * matching the category, cards, radius and MapState place, and stores the page and the
 * repository's total on the fragment. onPostExecute appends and sorts the page, stops paging when
 * nothing came back or everything is loaded, switches between the list and error views, and
 * creates or refreshes the adapter.
 */
package com.elvelor.defind.fragments;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParserException;

final class DealsLoadTask extends AsyncTask<Object,Object,Object>
{
	DealsLoadTask(Deals deals)
	{
		this.deals=deals;
	}

	final Deals deals;

	@Override
	protected void onPreExecute()
	{
		this.deals.showLoading();
		super.onPreExecute();
	}

	private Void loadDeals()
	{
		try
		{
			publishProgress(new String[]{"Loading..."});
			// results is reset before the call, so a search that throws leaves an empty page for
			// onPostExecute. A null return is handled there too.
			this.deals.results = new ArrayList<BusinessDetails>();

			try
			{
				this.deals.results = deals.repository.searchDeals("", this.deals.category, this.deals.pageIndex, this.deals.pageSize, this.deals.cards, this.deals.radius, MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude());
			}
			catch(XmlPullParserException e)
			{
				e.printStackTrace();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
			// The total comes from the repository after the call rather than from searchDeals'
			// return value.
			this.deals.totalCount = deals.repository.getTotalCount();
		}
		catch(Exception e)
		{

		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... params)
	{
		return this.loadDeals();
	}

	@Override
	protected void onPostExecute(Object result)
	{
		try
		{
			this.deals.loading = false;
			// An empty or null page stops paging at once. Otherwise the whole list is sorted again
			// after the append, so new deals can land among earlier rows, not only at the end.
			if(this.deals.results == null || this.deals.results.size() == 0)
			{
				this.deals.loading = true;
			}
			else
			{
				this.deals.deals.addAll(deals.results);
				Collections.sort(this.deals.deals);
				// For example, 25 deals held against a totalCount of 25 sets loading, and no
				// further page is requested.
				if(this.deals.deals.size() >= this.deals.totalCount)
				{
					this.deals.loading = true;
				}
			}

			if(this.deals.deals == null || this.deals.deals.size() == 0)
			{
				this.deals.errorView.setVisibility(View.VISIBLE);
				this.deals.listView.setVisibility(View.GONE);
			}
			else
			{
				this.deals.listView.setVisibility(View.VISIBLE);
				this.deals.errorView.setVisibility(View.GONE);
			}

			if(this.deals.repository.getStatusCode() == 0)
			{
				this.deals.errorView.setText("The system is unable to process your request at the moment. Please try again later.");
			}
			else if(this.deals.repository.getStatusCode() == 201)
			{
				this.deals.errorView.setText("Uh-oh! We can't find what you are looking for. Please try again.");
			}

			this.deals.hideLoading();

			if(this.deals.adapter == null)
			{
				this.deals.adapter = new DealsAdapter(this.deals);
				if(this.deals.listView != null) this.deals.listView.setAdapter(this.deals.adapter);
				try
				{
					this.deals.adapter.notifyDataSetChanged();
				}
				catch(Exception e)
				{

				}
			}
			else
			{
				this.deals.adapter.notifyDataSetChanged();
			}

		}
		catch(Exception e)
		{
			Log.e("Error in OnPostExec", e.getMessage() + " ");
		}
		super.onPostExecute(result);
	}
}

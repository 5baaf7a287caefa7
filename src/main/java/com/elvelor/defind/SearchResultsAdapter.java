/*
 * Backs the search result list with searchActivity.outlets, to which SearchTask3 appends each
 * page. Each row shows the subtitle and address, with the distance hidden. Drawing the last row of
 * a long enough list starts loading the next page.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvelor.entity.BusinessDetails;

final class SearchResultsAdapter extends BaseAdapter {

	final Search	searchActivity;

	SearchResultsAdapter(Search searchActivity) {
		this.searchActivity = searchActivity;
	}
	
	@Override
	public final int getCount() {
		// outlets may still be null before the first load, and the count is then 0.
		return searchActivity.outlets != null ? searchActivity.outlets.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the BusinessDetails that SearchResultClickListener2 receives through
		// getItemAtPosition.
		return searchActivity.outlets.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		SearchResultViewHolder4 holder;
		if (convertView == null) {
			v = searchActivity.inflater.inflate(R.layout.hotdeals_cell, null);
			holder = new SearchResultViewHolder4(this);
			holder.nameView = (TextView) v.findViewById(R.id.tvName);
			holder.addressView = (TextView) v.findViewById(R.id.tvAddress);
			holder.distanceView = (TextView) v.findViewById(R.id.tvDistance);
			holder.distanceHolder = v.findViewById(R.id.distanceHolder);
			v.setTag(holder);
		} else {
			holder = (SearchResultViewHolder4) v.getTag();
		}

		holder.nameView.setText(((BusinessDetails) searchActivity.outlets.get(position)).getSubtitle());
		// The distance container is hidden in every row, since search results show no distance.
		holder.distanceHolder.setVisibility(View.GONE);
		// Load the next page when the end of a full list is reached and no page is loading
		if (!(position <= getCount() - 2 || getCount() <= 18 || searchActivity.loading)) {
			// page goes up before the task starts, because the task reads searchActivity.page.
			// execute() runs onPreExecute at once and sets loading, so redrawing the last row does
			// not start a second task.
			searchActivity.page++;
			new SearchTask3(searchActivity).execute();
		}

		holder.addressView.setText(((BusinessDetails) searchActivity.outlets.get(position)).getLocation().getAddress());
		holder.distanceView.setVisibility(View.GONE);

		return v;
	}

}

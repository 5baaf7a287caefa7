/*
 * Backs the hot-deals results list with the activity's results list, recycling row views through a
 * SearchResultViewHolder2 stored as each row's tag. Each getView fills one row from a
 * BusinessDetails. When the last row is drawn and no load is running, it advances the activity's
 * page and starts the next search.
 */
package com.elvelor.defind;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvelor.entity.BusinessDetails;

final class SearchResultAdapter2 extends BaseAdapter {
	
	final ActivityHotDealsSearchResult activity;
	
	SearchResultAdapter2(ActivityHotDealsSearchResult activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// A null results list counts as empty instead of failing.
		if (activity.results != null) {
			return activity.results.size();
		} else
			return 0;
	}

	@Override
	public final Object getItem(int pos) {
		return activity.results.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		return pos;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SearchResultViewHolder2 viewHolder = null;
		// A row is inflated and its four text views are looked up only when no recycled view is
		// offered; otherwise the holder comes from the view's tag.
		if (convertView == null) {
			convertView = activity.inflater.inflate(
					R.layout.list_item_hot_deals, null);
			viewHolder = new SearchResultViewHolder2(this);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.tvHotDealsName);
			viewHolder.descText = (TextView) convertView
					.findViewById(R.id.tvHotDealsDesc);
			viewHolder.dateText = (TextView) convertView
					.findViewById(R.id.tvValidDate);

			viewHolder.outletText = (TextView) convertView
					.findViewById(R.id.tvOutlet);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SearchResultViewHolder2) convertView.getTag();
		}
		// The row's item is also written to the activity's businessDetails field, so after
		// drawing, that field holds the row drawn last, not a selected one.
		activity.businessDetails = (BusinessDetails) activity.results.get(position);

		viewHolder.nameText.setText(activity.businessDetails.getSubtitle());		
		viewHolder.dateText.setText(activity.formatDate(activity.businessDetails.getDescription())+" - "+activity.formatDate(activity.businessDetails.getSummary()));

		viewHolder.descText.setText(Html.fromHtml(activity.businessDetails.getRegion()));
		
		// The outlet line is hidden for a null or empty name and made visible otherwise. This
		// matters because a recycled row may arrive hidden.
		if ((activity.businessDetails.getFullName() == null) || activity.businessDetails.getFullName().equals("")){
			viewHolder.outletText.setVisibility(View.GONE);

		}else{
			viewHolder.outletText.setText(Html.fromHtml(activity.businessDetails.getFullName()));
			viewHolder.outletText.setVisibility(View.VISIBLE);
		}

		// Load the next page when the end of the list is reached
		if (position > (this.getCount() - 2) && !activity.loading) {
			// True only for the last row, e.g. with 20 rows only position 19, and only while no
			// page loads and more remain, so each page is asked for once.
			activity.page = activity.page + 1; 
			activity.startSearch();
		}

		return convertView;
	}
}

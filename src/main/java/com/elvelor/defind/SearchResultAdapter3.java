/*
 * List adapter over the activity's shared results list that shows each business as a row with
 * name, distance, address, rating and a sponsored label. Rows are recycled through a
 * SearchResultViewHolder3 kept in the view tag. Drawing the last row also drives paging: it
 * advances the activity's page and calls loadResults, but only when isLoading is false and the
 * previous search task has finished. SearchTask2 sets isLoading once all results are in.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class SearchResultAdapter3 extends BaseAdapter {
	SearchResultAdapter3(final ActivitySearchResult activity) {
		this.activity = activity;
	}


	final ActivitySearchResult activity;
	
	@Override
	public int getCount() {
		// A null results list counts as empty, so the adapter can be attached before the first
		// search completes.
		return this.activity.results != null ? this.activity.results.size() : 0;
	}

	@Override
	public Object getItem(final int pos) {
		return this.activity.results.get(pos);
	}

	@Override
	public long getItemId(final int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, final View v, final ViewGroup vg) {
		SearchResultViewHolder3 holder;
		View row = v;
		if (row == null) {
			row = this.activity.inflater.inflate(R.layout.list_item, null);
			holder = new SearchResultViewHolder3(this);
			holder.name = (TextView) row.findViewById(R.id.list_name);
			holder.distance = (TextView) row.findViewById(R.id.list_distance);
			holder.rating = (RatingBar) row.findViewById(R.id.rtBar);
			holder.address = (TextView) row.findViewById(R.id.list_address);
			holder.sponsored = (TextView) row.findViewById(R.id.tvSponsored);
			// The holder goes into the tag so that a recycled row can skip the findViewById
			// lookups.
			row.setTag(holder);
		} else {
			holder = (SearchResultViewHolder3) row.getTag();
		}

		final BusinessDetails rs = (BusinessDetails) this.activity.results.get(pos);
		final DecimalFormat df = new DecimalFormat("#0.00");
		String strDistance = "";


		// A place latitude of exactly 0 is taken to mean no place is set, so the distance is
		// measured from the current position instead. Both branches format to two decimals, so
		// 1.2345 becomes 1.23km.
		if(MapState.getInstance().getPlaceLatitude() != 0) {
			strDistance = String.valueOf(df.format(GeoDistance.getDistanceKm((MapState.getInstance().getPlaceLatitude()),(MapState.getInstance().getPlaceLongitude()),
					rs.getLatitude(), rs.getLongitude())));
			strDistance = strDistance + "km";
		} else {
			strDistance = String.valueOf(df.format(GeoDistance.getDistanceKm(
					MapState.getInstance().getCurrentLatitude(),
					MapState.getInstance().getCurrentLongitude(),
					rs.getLatitude(), rs.getLongitude())));
			strDistance = strDistance + "km";
		}

		holder.distance.setText(strDistance);
		holder.name.setText(rs.getSubtitle());

		String address = "";

		// Only non-empty unit, city and postal code parts are joined, each followed by a comma and
		// a space. For example, unit 01-02 and postal code 123456 give "01-02, 123456" once the
		// trailing separator is cut.
		if (rs.getLocation().getUnit().equals("") == false){
			address +=(rs.getLocation().getUnit() + ", ");

		}

		if (rs.getLocation().getCity().equals("") == false){
			address +=(rs.getLocation().getCity() + ", ");
		}

		if (rs.getLocation().getPostalCode().equals("") == false){
			address +=(rs.getLocation().getPostalCode() + ", ");
		}
		// drop the trailing ", "; fails harmlessly on an empty address
		try{
			address = address.substring(0,address.length()-2);
		}catch (final Exception e) {
		}
		holder.address.setText(address);

		holder.rating.setRating(rs.getRating());

		// Any logo URL other than "basic" (case ignored) shows the sponsored label. The else
		// branch hides it again on recycled rows.
		if (!rs.getLogoUrl().equalsIgnoreCase("basic")){
			holder.sponsored.setVisibility(View.VISIBLE);
		}else{
			holder.sponsored.setVisibility(View.GONE);
		}

		// near the end of the list: load the next page, once per page, and none after the last one
		if(pos > this.getCount() - 2 && !this.activity.isLoading && this.activity.searchTask.getStatus() == AsyncTask.Status.FINISHED) {
			// Only the last row gets here (pos 19 of 20), and only while no page is loading and
			// the total is not yet reached; then the page number advances.
			this.activity.page++;
			// The page number is raised before loadResults is called, so the next request asks for
			// the following page.
			this.activity.loadResults();
		}
		return row;
	}
}

/*
 * Supplies the rows of the amenity bookmark list from the activity's amenityBookmarks list. The
 * load task replaces that list and the delete listener shrinks it, and each then calls
 * notifyDataSetChanged. Each row shows a business subtitle, a comma-joined address and the
 * distance in kilometres from the place held in MapState. Inflated rows are reused through an
 * AmenitiesViewHolder kept in the view's tag.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class AmenitiesAdapter extends BaseAdapter {
	final ActivityBookmark	activity;

	AmenitiesAdapter(ActivityBookmark activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		// The count reads the shared list directly, so the list must already be set before the
		// list view asks for rows.
		return activity.amenityBookmarks.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		AmenitiesViewHolder holder;
		// A new row is inflated and its child views are looked up once. A recycled row takes its
		// holder from the tag, which works because every row made here gets one.
		if (convertView == null) {
			v = activity.layoutInflater.inflate(R.layout.amenities_cell, null);
			holder = new AmenitiesViewHolder(this);
			holder.nameView = (TextView) v.findViewById(R.id.tvName);
			holder.addressView = (TextView) v.findViewById(R.id.tvAddress);
			holder.distanceView = (TextView) v.findViewById(R.id.tvDistance);
			v.setTag(holder);
		} else {
			holder = (AmenitiesViewHolder) v.getTag();
		}
		holder.nameView.setText(((BusinessDetails) activity.amenityBookmarks.get(position)).getSubtitle());

		// Each non-empty part is appended with a trailing ", ". For example, unit "03-12" and city
		// "Central" with an empty postal code give "03-12, Central, ".
		String address = "";
		if (!((BusinessDetails) activity.amenityBookmarks.get(position)).getLocation().getUnit().equals("")) {
			address = address + ((BusinessDetails) activity.amenityBookmarks.get(position)).getLocation().getUnit() + ", ";
		}

		if (!((BusinessDetails) activity.amenityBookmarks.get(position)).getLocation().getCity().equals("")) {
			address = address + ((BusinessDetails) activity.amenityBookmarks.get(position)).getLocation().getCity() + ", ";
		}

		if (!((BusinessDetails) activity.amenityBookmarks.get(position)).getLocation().getPostalCode().equals("")) {
			address = address + ((BusinessDetails) activity.amenityBookmarks.get(position)).getLocation().getPostalCode() + ", ";
		}
		// Cutting two characters drops the final ", ", so "03-12, Central, " becomes "03-12,
		// Central". When every part is empty the string is "" and substring(0, -2) throws; the
		// empty catch absorbs that and the address stays blank.
		try {
			address = address.substring(0, address.length() - 2);
		} catch (Exception e) {
		}
		holder.addressView.setText(address);

		// "#0.00" keeps at least one integer digit and exactly two decimals, so 0.456 shows as
		// "0.46km" and 12 shows as "12.00km".
		DecimalFormat df = new DecimalFormat("#0.00");
		String distance = df.format(GeoDistance.getDistanceKm(MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), ((BusinessDetails) activity.amenityBookmarks.get(position)).getLatitude(), ((BusinessDetails) activity.amenityBookmarks.get(position)).getLongitude()))
				+ "km";
		holder.distanceView.setText(distance);

		// The toolBar view is hidden in every amenity row.
		View sep = v.findViewById(R.id.toolBar);
		((LinearLayout.LayoutParams) sep.getLayoutParams()).bottomMargin = -65;
		sep.setVisibility(View.GONE);

		return v;
	}

}

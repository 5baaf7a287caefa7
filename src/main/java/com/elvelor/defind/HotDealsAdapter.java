/*
 * Supplies deal bookmark rows from activity.dealBookmarks. Each row shows the subtitle and the
 * distance in kilometres from the MapState place coordinates. Rows are recycled through a
 * HotDealsViewHolder kept in the view tag.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class HotDealsAdapter extends BaseAdapter {

	final ActivityBookmark	activity;

	HotDealsAdapter(ActivityBookmark activity) {
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		// The count follows the shared dealBookmarks list, which BookmarkLoadTask replaces before
		// calling notifyDataSetChanged.
		return activity.dealBookmarks.size();
	}

	@Override
	public final Object getItem(int position) {
		// The item is always null and the id always 0.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		HotDealsViewHolder holder;
		// The child views are looked up only when a row is first inflated. After that, the holder
		// in the tag supplies them.
		if (convertView == null) {
			v = activity.layoutInflater.inflate(R.layout.hotdeals_cell, null);
			holder = new HotDealsViewHolder(this);
			holder.nameView = (TextView) v.findViewById(R.id.tvName);
			holder.addressView = (TextView) v.findViewById(R.id.tvAddress);
			holder.distanceView = (TextView) v.findViewById(R.id.tvDistance);
			v.setTag(holder);
		} else {
			holder = (HotDealsViewHolder) v.getTag();
		}
		holder.nameView.setText(((BusinessDetails) activity.dealBookmarks.get(position)).getSubtitle());

		// Distances are printed without a grouping separator, so 12.3456 gives "12.35km" and
		// 1234.5 gives "1234.50km".
		DecimalFormat df = new DecimalFormat("#0.00");
		String distance = df.format(GeoDistance.getDistanceKm(MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), ((BusinessDetails) activity.dealBookmarks.get(position)).getLatitude(),
				((BusinessDetails) activity.dealBookmarks.get(position)).getLongitude()))
				+ "km";
		holder.distanceView.setText(distance);

		return v;
	}

}

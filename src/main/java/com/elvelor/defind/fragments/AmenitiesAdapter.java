/*
 * Backs the amenities list with rows built from the Amenities fragment's accumulated businesses,
 * reading its inflater, list, loading flag and page index directly. Each row shows the business
 * name, address and distance from the MapState place, with share, map and bookmark buttons whose
 * listeners capture the row position. Binding the last row asks the fragment for the next page,
 * which the load task later appends and announces through notifyDataSetChanged.
 */
package com.elvelor.defind.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvelor.defind.R;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class AmenitiesAdapter extends BaseAdapter 
{
	AmenitiesAdapter(Amenities amenities) 
	{
		this.amenities=amenities;
	}

	final Amenities amenities;
	
	@Override
	public int getCount() 
	{
		// The count is the live size of the fragment's list, so it grows each time a page is
		// appended.
		return this.amenities.amenities.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		AmenityViewHolder holder;
		View vi = convertView;
		// A null convertView means no recycled row, so one is inflated and its child views are
		// cached in a holder stored as the tag. A recycled row reuses that holder, which is why
		// every listener below is set again for the new position.
		if (vi == null)
		{
			vi = this.amenities.inflater.inflate(R.layout.amenities_cell, null);
			holder = new AmenityViewHolder(this);
			holder.nameView = (TextView) vi.findViewById(R.id.tvName);
			holder.addressView = (TextView) vi.findViewById(R.id.tvAddress);
			holder.distanceView = (TextView) vi.findViewById(R.id.tvDistance);
			holder.shareButton=(Button) vi.findViewById(R.id.btnShare);
			holder.mapButton=(Button) vi.findViewById(R.id.btnMap);
			holder.favouriteButton=(Button) vi.findViewById(R.id.btnFavourite);
			vi.setTag(holder);
		} 
		else
		{
			holder = (AmenityViewHolder) vi.getTag();
		}
				
		holder.shareButton.setOnClickListener(new AmenityShareClickListener(this,position));
		
		String businessSubtitle = this.amenities.amenities.get(position).getSubtitle();
		holder.nameView.setText(businessSubtitle);

		String businessLocation = this.amenities.amenities.get(position).getLocation().getAddress();

		{
			holder.favouriteButton.setOnClickListener(new AmenityBookmarkClickListener(this,position));
		}

		// Reaching the end of the list requests the next page
		if (position > this.getCount() - 2 && !this.amenities.loading) 
		{
			// Only the last row passes, for example position 9 of 10, and only while no page
			// loads and more remain, so each page is asked for once.
			this.amenities.pageIndex++;
			this.amenities.loadAmenities();
		}
		
		{
			holder.mapButton.setOnClickListener(new AmenityMapClickListener(this,position));
		}
		holder.addressView.setText(businessLocation);

		DecimalFormat df = new DecimalFormat("#0.00");
		
		// Distance in kilometres from the MapState place to the item, formatted with two decimals
		// and at least one integer digit: for example 1.5 becomes 1.50km and 0.456 becomes 0.46km.
		Double resultDistance = GeoDistance.getDistanceKm(MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), this.amenities.amenities.get(position).getLatitude(), this.amenities.amenities.get(position).getLongitude());
		String distanceText = df.format(resultDistance) + "km";

		holder.distanceView.setText(distanceText);		
		
		// The toolbar is hidden and pulled up by a negative bottom margin on every bind, so a
		// recycled row never carries over a toolbar opened for another item.
		View toolBar=vi.findViewById(R.id.toolBar);
		((LinearLayout.LayoutParams)toolBar.getLayoutParams()).bottomMargin=-65;
		toolBar.setVisibility(View.GONE);
		return vi;
	}
}

package com.elvelor.defind.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvelor.defind.R;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

/**
 * Adapter for the deals list. It reads rows straight from deals.deals, so the count and every row
 * follow that list as it grows.
 */
final class DealsAdapter extends BaseAdapter {
    
	
	DealsAdapter(Deals deals) {
		super();
		this.deals = deals;
		
	}
	final Deals deals;
	@Override
	public int getCount() {
		
		return deals.deals.size();
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DealViewHolder holder;
		// Each row is inflated once and its views are cached in the tag, so a recycled row skips
		// the findViewById lookups.
		if (convertView==null) {
			convertView=deals.inflater.inflate(R.layout.hotdeals_cell, null);
			holder=new DealViewHolder(this);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvName);
			holder.addressView=(TextView)convertView.findViewById(R.id.tvAddress);
			holder.distanceView=(TextView)convertView.findViewById(R.id.tvDistance);
			convertView.setTag(holder);
		}else{
			holder=(DealViewHolder)convertView.getTag();
		}
		holder.nameView.setText(deals.deals.get(position).getSubtitle());
		String address = deals.deals.get(position).getLocation().getAddress();
		// Paging fires only when the last row is drawn, more than 18 rows exist and no page is
		// loading. With 20 rows, position 19 loads page pageIndex+1; a first page of 18 or fewer
		// never asks for more.
		if ((position > (getCount() - 2)) && getCount()>18 && !deals.loading) { // if reached at the end of the list then populate with more data
			deals.pageIndex++;
			deals.loadDeals();
		}
		holder.addressView.setText(address);
		// Two decimals and at least one integer digit, so 0.5 shows as "0.50km".
		DecimalFormat df = new DecimalFormat("#0.00");
		String distance = df.format(GeoDistance.getDistanceKm(MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), deals.deals.get(position).getLatitude(), deals.deals.get(position).getLongitude()))+"km";
		holder.distanceView.setText(distance);
		return convertView;
	}

}

package com.elvelor.defind.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvelor.defind.R;

/**
 * Rows come from allEvents, which grows by one page per load.
 */
final class EventsAdapter extends BaseAdapter {
	EventsAdapter(Events events) {
		super();
		this.events = events;
		
	}
	final Events events;
	@Override
	public int getCount() {
	
		return events.allEvents.size();
	}

	@Override
	public Object getItem(int position) {
		
		return events.allEvents.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EventViewHolder holder;
		if (convertView==null) {
			convertView=events.inflater.inflate(R.layout.events_cell, null);
			holder=new EventViewHolder(this);
			holder.nameView=(TextView)convertView.findViewById(R.id.tvName);
			holder.addressView=(TextView)convertView.findViewById(R.id.tvAddress);
			holder.logoView=(ImageView)convertView.findViewById(R.id.imgLogo);
			holder.addressHolder=(LinearLayout)convertView.findViewById(R.id.llAddressHolder);
			convertView.setTag(holder);
		}else{
			holder=(EventViewHolder)convertView.getTag();
		}
		holder.nameView.setText(events.allEvents.get(position).getVenue());
		// The logo shows only for a non-null, non-empty URL. Otherwise it is set GONE, so a
		// recycled row does not keep the logo visible.
		if(events.allEvents.get(position).getImageUrl() !=null && !events.allEvents.get(position).getImageUrl().equals("")){
		holder.logoView.setVisibility(View.VISIBLE);
		events.queryHelper.id(holder.logoView).image(events.allEvents.get(position).getImageUrl());
		}
		else
		{
			holder.logoView.setVisibility(View.GONE);
		}
		// Drawing the last row loads the next page while no page loads. There is no minimum row
		// count here, unlike deals, so even a one-row list asks for more.
		if ((position > (getCount() - 2)) && !events.loading) { // if reached at the end of the list then populate with more data
			events.pageIndex++;
			events.loadEvents();
		}
		String address = events.allEvents.get(position).getCategory();
		holder.addressView.setText(address);
		// Calendar rows carry no address block.
		if(events.category.equals("Events Calendar"))
		{
			holder.addressHolder.setVisibility(View.GONE);
		}
		return convertView;
	}

}

/*
 * Opens the pins map screen with the fragment's whole deals list under bizList and its category.
 * putParcelableArrayListExtra requires that list to be an ArrayList of Parcelable items.
 */
package com.elvelor.defind.fragments;

import android.content.Intent;
import android.view.View;

import com.elvelor.defind.ActivityPinsMap;

final class DealsMapClickListener implements View.OnClickListener
{
	DealsMapClickListener(Deals deals)
	{
		this.deals=deals;
	}

	final Deals deals;

	@Override
	public void onClick(View v)
	{
		Intent intent=new Intent(this.deals.getActivity(),ActivityPinsMap.class);
		intent.putParcelableArrayListExtra("bizList",this.deals.deals);
		intent.putExtra("category",this.deals.category);
		this.deals.startActivity(intent);
	}
}

/*
 * Backs the browse list of ActivityFoodAroundMe and reads straight from the activity's shared
 * state, keeping no copy of its own. On tab 2 each row is a plain tag string from the tokens
 * array. On other tabs each row is a BusinessDetails from businessList, showing its name,
 * distance, rating and sponsored mark, plus a logo and address on tab 0. Binding a row also drives
 * paging: binding the last row raises the page number and calls startSearch, which loads more
 * results.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.tools.GeoDistance;

import java.text.DecimalFormat;

final class BusinessListAdapter extends BaseAdapter {
	final ActivityFoodAroundMe activity;

	private BusinessListAdapter(ActivityFoodAroundMe activity) {
		this.activity = activity;
	}

	/**
	 * The byte parameter only selects this package-visible constructor, and its value is ignored.
	 */
	BusinessListAdapter(ActivityFoodAroundMe activity, byte unused) {
		this(activity);
	}

	/**
	 * The count follows the same tab rule as getItem and getView: tokens on tab 2, businessList on
	 * other tabs, and zero when that source is null.
	 */
	public final int getCount() {
		int size = 0;
		if (this.activity.tabIndex == 2) {
			if (this.activity.tokens != null) {
				size = this.activity.tokens.length;
			}
		} else if (this.activity.businessList != null) {
			size = this.activity.businessList.size();
		}

		return size;
	}

	public final Object getItem(int paramInt) {
		Object object;
		if (this.activity.tabIndex == 2) {
			if (this.activity.tokens != null) {
				object = this.activity.tokens[paramInt];
			} else {
				object = null;
			}
		} else {
			object = this.activity.businessList.get(paramInt);
		}

		return object;
	}

	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View view,
			ViewGroup paramViewGroup) {
		BusinessViewHolder holder;
		// Rows are recycled. A view is inflated only when none is passed in, and its child views
		// are cached in a BusinessViewHolder stored as the tag.
		if (view == null) {
			view = this.activity.inflater2.inflate(R.layout.listview_item, null);

			holder = new BusinessViewHolder(activity);
			holder.logoView = (ImageView) view.findViewById(R.id.imgLogo);
			holder.nameView = (TextView) view.findViewById(R.id.list_name);
			holder.distanceView = (TextView) view
					.findViewById(R.id.list_distance);
			holder.ratingBar = ((RatingBar) view.findViewById(R.id.rtBar));
			holder.sponsoredView = ((TextView) view
					.findViewById(R.id.tvSponsored));
			holder.addressView = ((TextView) view.findViewById(R.id.tvAddress));
			holder.teardropView = ((ImageView) view.findViewById(R.id.teardrop));
			view.setTag(holder);
		} else {
			holder = ((BusinessViewHolder) view.getTag());
		}

		// Tab 2 rows show only the tag text and hide every other child. The else branch must
		// therefore make each child visible again when a row is reused.
		if (this.activity.tabIndex == 2) {
			holder.logoView.setVisibility(View.GONE);
			holder.addressView.setVisibility(View.GONE);
			holder.distanceView.setVisibility(View.GONE);
			holder.ratingBar.setVisibility(View.GONE);
			holder.teardropView.setVisibility(View.GONE);
			holder.sponsoredView.setVisibility(View.GONE);
			holder.nameView.setText(this.activity.tokens[position]);
		} else {
			holder.distanceView.setVisibility(View.VISIBLE);
			holder.ratingBar.setVisibility(View.VISIBLE);
			holder.sponsoredView.setVisibility(View.VISIBLE);
			holder.teardropView.setVisibility(View.VISIBLE);
			holder.addressView.setVisibility(View.VISIBLE);
			if (this.activity.tabIndex == 0) {
				holder.logoView.setVisibility(View.VISIBLE);
			} else {
				holder.logoView.setVisibility(View.GONE);
			}
			// The fallback icon is set first so a recycled row does not show the previous row's
			// logo while the new image loads.
			holder.logoView
					.setImageResource(R.drawable.food_icon_fallback);
			// getPostalCode() holds the image URL here, because BusinessListTask stores the built
			// image URL with setPostalCode.
			String urlPath = ((BusinessDetails) activity.businessList
					.get(position)).getPostalCode();
			((AQuery) this.activity.aQuery.id(holder.logoView)).image(
					urlPath, true, true, 200, R.drawable.food_icon_fallback);
			DecimalFormat fmt = new DecimalFormat("#0.00");
			String temp;

			// Distance is measured from the chosen place when its latitude is non-zero, otherwise
			// from the current location. It is formatted with two decimals, so 0.5 km is shown as
			// "0.50km".
			if (MapState.getInstance().getPlaceLatitude() != 0) {
				temp = new StringBuilder(
						String.valueOf(
								fmt.format(GeoDistance.getDistanceKm(MapState
										.getInstance().getPlaceLatitude(),
										MapState.getInstance().getPlaceLongitude(),
										((BusinessDetails) activity.businessList
												.get(position)).getLatitude(),
										((BusinessDetails) activity.businessList
												.get(position)).getLongitude())))).append("km")
						.toString();
			} else {
				temp = new StringBuilder(
						String.valueOf(
								fmt.format(GeoDistance.getDistanceKm(MapState
										.getInstance().getCurrentLatitude(),
										MapState.getInstance().getCurrentLongitude(),
										((BusinessDetails) activity.businessList
												.get(position)).getLatitude(),
										((BusinessDetails) activity.businessList
												.get(position)).getLongitude())))).append("km")
						.toString();
			}
			holder.distanceView.setText(temp);

			holder.nameView
					.setText(((BusinessDetails) activity.businessList
							.get(position)).getSubtitle());
			String addr = "";
			// Joins the unit, city and postal code, skipping empty parts, then cuts off the
			// trailing ", ". For example, unit "#01-02" with city "Main St" gives "#01-02, Main
			// St". When all three parts are empty the cut throws, the exception is caught, and the
			// address is left as "".
			if (activity.tabIndex == 0) {
				try {
					if (!(((BusinessDetails) activity.businessList
							.get(position)).getLocation().getUnit()
							.equals(""))) {
						addr = new StringBuilder(String.valueOf(addr))
								.append(((BusinessDetails) activity.businessList
										.get(position)).getLocation().getUnit())
								.append(", ").toString();
					}
					if (!(((BusinessDetails) activity.businessList
							.get(position)).getLocation().getCity()
							.equals(""))) {
						addr = new StringBuilder(String.valueOf(addr))
								.append(((BusinessDetails) activity.businessList
										.get(position)).getLocation().getCity())
								.append(", ").toString();
					}
					if (!(((BusinessDetails) activity.businessList
							.get(position)).getLocation().getPostalCode()
							.equals(""))) {
						addr = new StringBuilder(String.valueOf(addr))
								.append(((BusinessDetails) activity.businessList
										.get(position)).getLocation()
										.getPostalCode()).append(", ")
								.toString();
					}
					try {
						addr = addr.substring(0, addr.length() - 2);
					} catch (Exception localException1) {
						localException1.getMessage();
					}
					holder.addressView.setText(addr);
					holder.addressView.setVisibility(View.VISIBLE);
				} catch (Exception localException2) {
				}
			} else {
				holder.addressView.setVisibility(View.GONE);
			}
			holder.ratingBar
					.setRating(((BusinessDetails) this.activity.businessList
							.get(position)).getRating());
			String logoUrl = ((BusinessDetails) this.activity.businessList
					.get(position)).getLogoUrl();
			// Any logo value other than "basic", ignoring letter case, marks the row as sponsored.
			if (!(logoUrl.equalsIgnoreCase("basic"))) {
				holder.sponsoredView.setVisibility(View.VISIBLE);
			} else {
				holder.sponsoredView.setVisibility(View.GONE);
			}
			// Request the next page when the last rows come into view
			if ((position > -2 + getCount())
					&& (activity.tabIndex != 1)) {
				activity.page++;
				activity.startSearch();
			}
			// On tab 1 the rating and sponsored mark are hidden after the shared setup above made
			// them visible.
			if(activity.tabIndex == 1){
				holder.ratingBar.setVisibility(View.GONE);
				holder.sponsoredView.setVisibility(View.GONE);
			}
		}
		return view;
	}
}

/*
 * Supplies the food screen's list rows from the activity's results list. It reuses row views
 * through a holder stored as each view's tag. Each row shows a logo loaded by AQuery from the
 * postal-code field, a distance in km, the name, an address, a rating and a sponsored label.
 * getView also writes shared activity state: it stores each drawn item in activity.businessDetails
 * and grows pageSize before asking the activity for more data. With index 1 the row builds its
 * address from parts and hides the rating and sponsored label.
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

/**
 * Adapter over activity.results. It also drives paging by calling loadBusinesses when the last row is
 * drawn.
 */
final class BusinessListAdapter2 extends BaseAdapter
{

    /**
     * Private, so code in the package builds the adapter through the two-argument constructor
     * below.
     */
    private BusinessListAdapter2(ActivityFoodRecommend recommend)
    {
        activity = recommend;
    }

    /**
     * The byte argument is ignored; it only selects this package-visible constructor.
     */
    BusinessListAdapter2(ActivityFoodRecommend recommend, byte unused)
    {
        this(recommend);
    }

    @Override
    public final int getCount()
    {
        // A null results list counts as empty, so the list shows no rows until a load has filled
        // results.
        return activity.results == null ? 0 : activity.results.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // Relies on getCount having bounded position, so results is non-null whenever a valid
        // position reaches this call.
        return activity.results.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The row id is simply its position in results.
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewgroup)
    {
        BusinessViewHolder2 businessviewholder2;
        // A new row is inflated and its child views are looked up once. The holder is kept as the
        // tag, so a recycled row skips findViewById.
        if (convertView == null)
        {
            convertView = activity.inflater3.inflate(R.layout.listview_item, null);
            businessviewholder2 = new BusinessViewHolder2(this);
            businessviewholder2.logoView = (ImageView)convertView.findViewById(R.id.imgLogo);
            businessviewholder2.nameView = (TextView)convertView.findViewById(R.id.list_name);
            businessviewholder2.distanceView = (TextView)convertView.findViewById(R.id.list_distance);
            businessviewholder2.ratingBar = (RatingBar)convertView.findViewById(R.id.rtBar);
            businessviewholder2.sponsoredView = (TextView)convertView.findViewById(R.id.tvSponsored);
            businessviewholder2.addressView = (TextView)convertView.findViewById(R.id.tvAddress);
            convertView.setTag(businessviewholder2);
        } else
        {
            businessviewholder2 = (BusinessViewHolder2)convertView.getTag();
        }
        // The drawn item is written to the activity's shared businessDetails field, so that field
        // holds whichever row was drawn last.
        activity.businessDetails = (BusinessDetails)activity.results.get(position);
        String logoUrl = activity.businessDetails.getPostalCode();
        // The fallback image is set first because a recycled row may still show the previous row's
        // logo. It is replaced only when a non-empty URL exists.
        businessviewholder2.logoView.setImageResource(R.drawable.food_icon_fallback);
        businessviewholder2.logoView.setVisibility(View.VISIBLE);
        if (logoUrl != null && !logoUrl.equals(""))
            ((AQuery)activity.query.id(businessviewholder2.logoView)).image(logoUrl);
        // Two decimals with at least one integer digit: a distance of 0.5 gives "0.50", then "km"
        // is appended to make "0.50km".
        DecimalFormat decimalformat = new DecimalFormat("#0.00");
        String distance;
        // A place latitude of exactly 0.0 is taken to mean no place was chosen, so the distance is
        // measured from the current device location instead.
        if (MapState.getInstance().getPlaceLatitude() != 0.0D)
            distance = (new StringBuilder(String.valueOf(decimalformat.format(GeoDistance.getDistanceKm(MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude(), activity.businessDetails.getLatitude(), activity.businessDetails.getLongitude()))))).append("km").toString();
        else
            distance = (new StringBuilder(String.valueOf(decimalformat.format(GeoDistance.getDistanceKm(MapState.getInstance().getCurrentLatitude(), MapState.getInstance().getCurrentLongitude(), activity.businessDetails.getLatitude(), activity.businessDetails.getLongitude()))))).append("km").toString();
        businessviewholder2.distanceView.setText(distance);
        businessviewholder2.nameView.setText(activity.businessDetails.getSubtitle());
        // The address is built from unit, city and postal code, skipping empty parts and ending
        // each kept part with ", ". For example "12", "" and "S1" give "12, S1, ", trimmed to "12,
        // S1". If every part is empty, substring throws on the empty string, the inner catch keeps
        // "", and the row shows no address.
        if (activity.index == 1)
        {
            try
            {
                String address = "";
                if (!activity.businessDetails.getLocation().getUnit().equals(""))
                    address = (new StringBuilder()).append("").append(activity.businessDetails.getLocation().getUnit()).append(", ").toString();
                // A null part throws here, and the outer catch skips setText, so a recycled row
                // keeps its previous address text.
                if (!activity.businessDetails.getLocation().getCity().equals(""))
                    address = (new StringBuilder()).append(address).append(activity.businessDetails.getLocation().getCity()).append(", ").toString();
                if (!activity.businessDetails.getLocation().getPostalCode().equals(""))
                    address = (new StringBuilder()).append(address).append(activity.businessDetails.getLocation().getPostalCode()).append(", ").toString();
                try
                {
                    // drop the trailing ", "
                    address = address.substring(0, address.length() - 2);
                }
                catch (Exception exception)
                {
                    exception.getMessage();
                }
                businessviewholder2.addressView.setText(address);
            }
            catch (Exception exception) { }
        } else
        {
            // Other modes show the location's single address string unchanged.
            businessviewholder2.addressView.setText(activity.businessDetails.getLocation().getAddress());
        }
        businessviewholder2.ratingBar.setRating(activity.businessDetails.getRating());
        // Any value other than "basic" (case ignored) shows the sponsored label.
        if (!activity.businessDetails.getLogoUrl().equalsIgnoreCase("basic"))
            businessviewholder2.sponsoredView.setVisibility(View.VISIBLE);
        else
            businessviewholder2.sponsoredView.setVisibility(View.GONE);
        // Only the last row matches, e.g. position 19 of 20. It bumps pageSize and calls
        // loadBusinesses each time that row is drawn.
        if (position > getCount() - 2)
        {
            activity.pageSize = 1 + activity.pageSize;
            activity.loadBusinesses();
        }
        // With index 1, rating and sponsored label are hidden, overriding the choice above.
        if (activity.index == 1)
        {
            businessviewholder2.ratingBar.setVisibility(View.GONE);
            businessviewholder2.sponsoredView.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Owning activity. getView reads its results, inflater3, query and index fields and changes
     * businessDetails and pageSize.
     */
    final ActivityFoodRecommend activity;
}

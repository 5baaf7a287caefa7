/*
 * Map overlay that draws the business's pin and opens directions to the business when the pin is
 * tapped. Items are kept in a list that backs ItemizedOverlay's size and createItem.
 */
package com.elvelor.defind;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;

public final class BusinessOverlay extends ItemizedOverlay
{
  final ActivityBusinessDetails details;
  private ArrayList items = new ArrayList();
  Context context;

  public BusinessOverlay(ActivityBusinessDetails businessDetails, Drawable drawable, Context context)
  {
    // boundCenterBottom sets the drawable's bounds so that its bottom centre sits on the item's
    // point.
    super(boundCenterBottom(drawable));
    this.details = businessDetails;
    this.context = context;
  }

  public final void addItem(OverlayItem item)
  {
    this.items.add(item);
    // populate makes ItemizedOverlay read size() and createItem() again, so each added item gets
    // drawn.
    populate();
  }

  protected final OverlayItem createItem(int i)
  {
    return (OverlayItem)this.items.get(i);
  }

  protected final boolean onTap(int index)
  {
    // A tap on the business's pin opens the walking directions to it.
    AppHelper.openDirections(this.details, this.details.businessDetails);
    return true;
  }

  public final int size()
  {
    return this.items.size();
  }
}

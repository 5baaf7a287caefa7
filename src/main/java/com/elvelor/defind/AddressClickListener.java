/*
 * Handles the take button on the address popup. It returns the address, the point's coordinates
 * and the fields of activity.addressInfo as an OK result, logs an analytics event and closes
 * ActivityChooseLocation.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;
import com.elvelor.util.AppHelper;

import java.util.HashMap;

final class AddressClickListener
  implements View.OnClickListener
{
  /**
   * The task that built the popup; its point and activity supply the returned data.
   */
  final ReverseGeocodeTask task;
  private final String address;

  AddressClickListener(ReverseGeocodeTask geocodeTask, String address)
  {
    this.task = geocodeTask;
    this.address = address;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("Addr", this.address);
    // Coordinates are in microdegrees, so dividing by 1,000,000 gives degrees, e.g. 1352083
    // becomes 1.352083.
    intent.putExtra("Latitude", this.task.point.getLatitudeE6() / 1000000.0D);
    intent.putExtra("Longitude", this.task.point.getLongitudeE6() / 1000000.0D);
    try
    {
      // If reading addressInfo fails, for example because it is null, the error is printed and
      // skipped, so the result still carries the address and coordinates.
      intent.putExtra("blockNumber", this.task.activity.addressInfo.getCity());
      intent.putExtra("streetName", this.task.activity.addressInfo.getPostalCode());
      intent.putExtra("unitNumber", this.task.activity.addressInfo.getStreet());
      intent.putExtra("buildingName", this.task.activity.addressInfo.getUnit());
      intent.putExtra("sectorCode", this.task.activity.addressInfo.getLevel());
      intent.putExtra("neighbourhood", this.task.activity.addressInfo.getBuilding());
      intent.putExtra("postalCode", this.task.activity.addressInfo.getRoom());
      intent.putExtra("addressRef", this.task.activity.addressInfo.getSuite());
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Resets the shared map state to map view before returning to the caller.
    MapState.getInstance().setViewMode(ViewMode.Map);
    // The result must be set before finish().
    this.task.activity.setResult(Activity.RESULT_OK, intent);
    HashMap eventParams = new HashMap();
    eventParams.put("Sub Category", "Maps selector");
    AppHelper.logFlurryEvent("Location Selection", eventParams);
    this.task.activity.finish();
  }
}

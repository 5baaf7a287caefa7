/*
 * Handles the take button when the popup offers "My location". It resets the shared map state to
 * map view, returns the selected point's coordinates as an OK result with an empty address, and
 * closes ActivityChooseLocation.
 */
package com.elvelor.defind;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvelor.entity.MapState;
import com.elvelor.entity.ViewMode;

final class ConfirmLocationClickListener
  implements View.OnClickListener
{
  final LocationRetryRunnable owner;

  ConfirmLocationClickListener(LocationRetryRunnable retryRunnable)
  {
    this.owner = retryRunnable;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    MapState.getInstance().setViewMode(ViewMode.Map);
    intent.putExtra("Addr", "");
    // Dividing microdegrees by 1,000,000 gives degrees, e.g. 1352083 becomes 1.352083.
    intent.putExtra("Latitude", this.owner.activity.selectedPoint.getLatitudeE6() / 1000000.0D);
    intent.putExtra("Longitude", this.owner.activity.selectedPoint.getLongitudeE6() / 1000000.0D);
    // Addr is deliberately empty for "My location".
    this.owner.activity.setResult(Activity.RESULT_OK, intent);
    this.owner.activity.finish();
  }
}

/*
 * Click listener for the address popup that does nothing; attaching it makes the popup view
 * clickable.
 */
package com.elvelor.defind;

import android.view.View;

final class PopupClickListener
  implements View.OnClickListener
{
  final TaxiMapPopup popup;

  PopupClickListener(TaxiMapPopup taxiMapPopup)
  {
    this.popup = taxiMapPopup;
  }

  @Override
  public final void onClick(View view)
  {
  }
}

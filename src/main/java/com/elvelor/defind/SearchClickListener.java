/*
 * Search button handler for ActivityChooseLocation: it searches for the typed text, then hides the
 * keyboard.
 */
package com.elvelor.defind;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchClickListener
  implements View.OnClickListener
{
  final ActivityChooseLocation activity;

  SearchClickListener(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.searchLocation(this.activity.searchEdit.getText().toString());
    // A failure to hide the keyboard is printed and ignored; by then the search has already been
    // requested.
    try
    {
      ((InputMethodManager)this.activity.getSystemService("input_method"))
          .hideSoftInputFromWindow(this.activity.searchEdit.getWindowToken(), 0);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}

/*
 * Runs the location search when the keyboard's search action is pressed in the search field, then
 * hides the keyboard.
 */
package com.elvelor.defind;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  final ActivityChooseLocation activity;

  SearchEditorActionListener(ActivityChooseLocation chooseLocation)
  {
    this.activity = chooseLocation;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;
    // Other actions return false, so the editor's default handling still applies to them.
    if (actionId == EditorInfo.IME_ACTION_SEARCH)
    {
      this.activity.searchLocation(this.activity.searchEdit.getText().toString());
      try
      {
        ((InputMethodManager)this.activity.getSystemService("input_method"))
            .hideSoftInputFromWindow(this.activity.searchEdit.getWindowToken(), 0);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Returning true marks the search action as consumed.
      handled = true;
    }
    return handled;
  }
}

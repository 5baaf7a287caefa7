/*
 * Click listener tied to an FActivityEvents screen; its onClick takes no action for any click.
 */
package com.elvelor.defind;

import android.view.View;

final class EventsClickListener
  implements View.OnClickListener
{
  final FActivityEvents events;

  EventsClickListener(FActivityEvents events)
  {
    this.events = events;
  }

  public final void onClick(View view)
  {
  }
}

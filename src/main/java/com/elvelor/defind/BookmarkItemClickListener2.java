/*
 * Opens ActivityEventDetails for the tapped bookmarked event and passes the event's fields as
 * string extras.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.Event;

final class BookmarkItemClickListener2
  implements AdapterView.OnItemClickListener
{
  final ActivityBookmark activity;

  BookmarkItemClickListener2(ActivityBookmark bookmark)
  {
    this.activity = bookmark;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
  {
    // position indexes eventBookmarks directly, so the list rows must follow that list's order.
    Event event = (Event)this.activity.eventBookmarks.get(position);
    Intent intent = new Intent(this.activity, ActivityEventDetails.class);
    String channelName = event.getDetails();
    String description = event.getPrice();
    String endDate = event.getTime();
    String startDate = event.getDate();
    String eventUrl = event.getImageUrl();
    String hours = event.getLocation();
    String eventId = event.getTitle();
    String imageUrl = event.getUrl();
    String name = event.getVenue();
    String venue = event.getCategory();
    // Each extra key takes its value from the getter paired with it above, e.g. the "channelName"
    // extra holds getDetails(). The receiving screen gets these values only through these keys, so
    // changing a pairing changes which field it shows.
    intent.putExtra("channelName", channelName);
    intent.putExtra("description", description);
    intent.putExtra("endDate", endDate);
    intent.putExtra("startDate", startDate);
    intent.putExtra("eventURL", eventUrl);
    intent.putExtra("hours", hours);
    intent.putExtra("id", eventId);
    intent.putExtra("imageURL", imageUrl);
    intent.putExtra("name", name);
    intent.putExtra("venue", venue);
    this.activity.startActivity(intent);
  }
}

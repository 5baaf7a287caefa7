/*
 * Opens the reviews for the business shown in ActivityBusinessDetails: a web page when
 * fromHungryGoWhere is set, otherwise ActivityBusinessReview.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class ReviewsClickListener implements View.OnClickListener
{
  final ReviewsLoadTask task;

  ReviewsClickListener(ReviewsLoadTask loadTask)
  {
    this.task = loadTask;
  }

  @Override
  public final void onClick(View view)
  {
    // The web branch passes getArea() as the URL, and the other branch passes getName() as the
    // business ID.
    if (task.activity.fromHungryGoWhere) {
      Intent intent = new Intent(task.activity, ActivityWebView.class);
      intent.putExtra("URL", task.activity.businessDetails.getArea());
      task.activity.startActivity(intent);
    }else{
      Intent intent = new Intent(task.activity, ActivityBusinessReview.class);
      intent.putExtra("businessID", task.activity.businessDetails.getName());
      task.activity.startActivity(intent);
    }
  }
}

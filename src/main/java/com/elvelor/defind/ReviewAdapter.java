package com.elvelor.defind;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvelor.entity.Review;

/**
 * Adapter over activity.reviews. Each Review entry carries review fields: the date, the HTML
 * body, the reviewer, the title and the rating.
 */
final class ReviewAdapter extends BaseAdapter {
    final ActivityBusinessReview activity;
    Review currentReview;

    private ReviewAdapter(ActivityBusinessReview review) {
        activity = review;
    }

    ReviewAdapter(ActivityBusinessReview review, byte unused) {
        this(review);
    }

    @Override
    public final int getCount() {
        if (activity.reviews != null) {
            return activity.reviews.size();
        } else {
            return 0;
        }
    }

    @Override
    public final Object getItem(int position) {
        // Unlike getCount, this has no null guard on reviews.
        return activity.reviews.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ReviewViewHolder holder;
        // The cell is inflated once and its child views are cached in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.review_cell, null);
            holder = new ReviewViewHolder(this);
            holder.date = (TextView) convertView.findViewById(R.id.tvReviewDate);
            holder.description = (TextView) convertView.findViewById(R.id.tvReviewDescription);
            holder.reviewer = (TextView) convertView.findViewById(R.id.tvReviewer);
            holder.title = (TextView) convertView.findViewById(R.id.tvReviewTitle);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rtBar);
            convertView.setTag(holder);
        } else {
            holder = (ReviewViewHolder) convertView.getTag();
        }
        currentReview = (Review) activity.reviews.get(position);
        // Only timestamps ending exactly in this suffix are trimmed; any other offset is shown
        // unchanged.
        String date = currentReview.getDate().replace(":00.000+08:00", "");
        holder.date.setText(date);
        holder.description.setText(Html.fromHtml(currentReview.getBody()));
        // Makes links in the HTML body tappable.
        holder.description.setMovementMethod(LinkMovementMethod.getInstance());
        holder.reviewer.setText(currentReview.getReviewer());
        holder.title.setText(currentReview.getTitle());
        // If the rating does not parse as a float, this throws and the page check below is
        // skipped for that row. The exception is swallowed.
        try {
            holder.ratingBar.setRating(Float.parseFloat(currentReview.getRating()));
            // near the end of the list, fetch the next page unless everything is loaded
            if ((position > getCount() - 2) && !activity.isLoading) {
                // position > getCount() - 2 holds only for the last row. Example: with 10 reviews,
                // only position 9 triggers a fetch.
                activity.pageNumber = (1 + activity.pageNumber);
                // pageNumber is raised first because the task reads it. The Context parameter is
                // not used by the task.
                new MoreReviewsTask(activity, (byte) 0).execute(new Context[]{activity});
            }
        } catch (Exception e) {
        }
        return convertView;
    }
}

package com.elvelor.defind;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elvelor.entity.OrderInfo;

/**
 * Opens movie details for a tapped bookmark row, using that row's OrderInfo.
 */
final class BookmarkItemClickListener4 implements android.widget.AdapterView.OnItemClickListener
{
    BookmarkItemClickListener4(ActivityBookmark bookmark)
    {
        activity = bookmark;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Intent intent = new Intent(activity, ActivityMovieDetails.class);
        // Position indexes movieBookmarks directly, so the list shown must be that list in the
        // same order. getRouteName becomes "movieId" and getStartPoint becomes "movieTitle".
        intent.putExtra("movieId", ((OrderInfo)activity.movieBookmarks.get(position)).getRouteName());
        intent.putExtra("movieTitle", ((OrderInfo)activity.movieBookmarks.get(position)).getStartPoint());
        activity.startActivity(intent);
    }

    final ActivityBookmark activity;
}

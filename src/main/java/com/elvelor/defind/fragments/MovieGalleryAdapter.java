/*
 * Feeds the movie grid, with one extra leading tile unless AppHelper.isJinniFinished or comingSoon
 * is true. Rows are recycled through MovieViewHolder tags. The extra tile shows the jinni_grid
 * drawable without a title. Every other tile loads its poster from the getNotes() URL and its
 * title from getStartPoint().
 */
package com.elvelor.defind.fragments;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.elvelor.defind.R;
import com.elvelor.util.AppHelper;

final class MovieGalleryAdapter extends BaseAdapter {
	MovieGalleryAdapter(Movies movies) {
		super();
		this.movies = movies;
		query=new AQuery(movies);
	}
	AQuery query;
	final Movies movies;
	@Override
	public int getCount() {
		// With 10 movies this returns 11 while the extra tile is shown, and 10 otherwise.
		return movies.movies.size() + ((AppHelper.isJinniFinished(movies) || movies.comingSoon) ? 0 : 1);
	}

	@Override
	public Object getItem(int index) {
		
		return null;
	}

	@Override
	public long getItemId(int index) {
		
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		MovieViewHolder holder;
		if (convertView==null) {
			convertView=movies.inflater.inflate(R.layout.movie_gallery_item, null);
			holder=new MovieViewHolder(this);
			holder.titleView = (TextView)convertView.findViewById(R.id.tvTitle);
			holder.posterView=(ImageView)convertView.findViewById(R.id.imgMovie);
			convertView.setTag(holder);
		}else{
			holder=(MovieViewHolder)convertView.getTag();
		}
		
		// Reset on each bind because a recycled view may come from the extra tile, which hides the
		// title.
		holder.titleView.setVisibility(View.VISIBLE);
		if(index == 0 && (! AppHelper.isJinniFinished(movies)) && !movies.comingSoon)
		{
			Bitmap bitmap=query.getCachedImage(R.drawable.jinni_grid);
			query.id(holder.posterView).image("", false, false, 0, R.drawable.jinni_grid, bitmap, 0, 1.5f);
			holder.titleView.setVisibility(View.GONE);
		}
		else
		{
			int offset = 0;
			if(AppHelper.isJinniFinished(movies) || movies.comingSoon)
			{
				offset = 0;
			}
			else
			{
				offset = 1;
			}
			// Shifts past the extra tile, e.g. index 3 shows movies.get(2) while the tile is shown
			// and movies.get(3) when it is not.
			int id = index - offset;
			Bitmap bitmap=query.getCachedImage(R.drawable.jinni_icon_fallback);
			query.id(holder.posterView).image(movies.movies.get(id).getNotes(), true, true, -1, R.drawable.jinni_icon_fallback, bitmap, 0, 1.5f);
			holder.titleView.setText(movies.movies.get(id).getStartPoint());
		}
		return convertView;
	}
}

/*
 * Feeds a Gallery with one ImageView per slot: an optional leading fixed image, then one poster
 * per OrderInfo, loaded through AQuery from the URL in each item's notes. The leading slot exists
 * only while AppHelper.isJinniFinished is false and hideFirstSlot is false. getCount and getView
 * test that same condition, so every later position is shifted by one while the slot is shown.
 */
package com.elvelor.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.elvelor.defind.R;
import com.elvelor.entity.OrderInfo;

import java.util.ArrayList;

	public final class GalleryAdapter extends BaseAdapter{
		
		AQuery imageLoader;
		ArrayList items;
		boolean hideFirstSlot;
		private Context context;
		
		public GalleryAdapter(Context c, ArrayList orders, boolean hideFirst)
		{
			imageLoader = new AQuery(c);
			hideFirstSlot = hideFirst;
			context=c;
			items=orders;
		}
		
		@Override
		public final int getCount() {
			// For example, 4 items with the leading slot shown give a count of 5.
			return items.size() + ((AppHelper.isJinniFinished(context) || hideFirstSlot) ? 0 : 1);
		}

		@Override
		public final Object getItem(int position) {
			// Returns null for every position; the data is reached only through getView.
			return null;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			float scale = context.getResources().getDisplayMetrics().density;
			
			int height = 273, width = 189;
			
			// convertView is ignored, so every call builds a new ImageView.
			ImageView imageview = new ImageView(context);
			
			imageview.setBackgroundColor(0xFFFFFFFF);

			imageview.setPadding(5,5,5,5);
			
			// Sizes each view at 189x273 dp scaled by 1.25 and converted to pixels: at density 2.0
			// that is (int)472.5 = 472 by (int)682.5 = 682 px.
			imageview.setLayoutParams(new Gallery.LayoutParams((int)(width*scale*1.25), (int)(height*scale*1.25)));
			
			imageview.setScaleType(ImageView.ScaleType.FIT_XY);
			
			// first item is for showing You Can Jinni button, the rest is for showing items. So we need to minus 1.
			
			if(position == 0 && !AppHelper.isJinniFinished(context) && !hideFirstSlot)
			{			
				imageLoader.id(imageview).image(R.drawable.jinni_grid);
			}
			
			else
			{	
				// With the slot shown, position 3 reads items[2].
				int slotOffset = 1;
				if(AppHelper.isJinniFinished(context)||hideFirstSlot)
					slotOffset = 0;
				
				String posterURL = ((OrderInfo)items.get(position - slotOffset)).getNotes();
				
				// Uses memory and file caching with no target width, and shows the fallback
				// drawable if the load fails.
				imageLoader.id(imageview).image(posterURL, true, true, 0, R.drawable.jinni_icon_fallback);
				
				try{
				// Anti-aliasing applies only if the view already holds a BitmapDrawable; a
				// ClassCastException or a null drawable is caught and ignored.
				BitmapDrawable bd=(BitmapDrawable)imageview.getDrawable();
		        bd.setAntiAlias(true);
		        }
		        catch(Exception e){e.getMessage();}
			}
			
			return imageview;
		}
		
	}

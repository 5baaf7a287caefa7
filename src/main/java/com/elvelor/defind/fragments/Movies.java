/*
 * Activity that loads one movie list and shows it either as a cover flow or as a grid; the toggle
 * of the host FActivityMovies chooses which. onCreate wires click and selection listeners to both
 * views and registers a MoviesLoadingListener in the host's now-showing or coming-soon slot. It
 * then starts MoviesLoadTask2, which works on the shared movies list. openMovieDetails maps a view
 * slot back to a list index. stackBlur is a static helper that returns a new blurred bitmap.
 */
package com.elvelor.defind.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import com.elvelor.api.ActivityHelper;
import com.elvelor.defind.ActivityMovieDetails;
import com.elvelor.defind.FActivityMovies;
import com.elvelor.defind.R;
import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;
import com.elvelor.util.GalleryAdapter;
import com.torleria.support.CoverFlow;

import java.util.ArrayList;

/**
 * The content of one FActivityMovies tab: the now-showing or, with the "isComingSoon" extra, the
 * coming-soon movies as a cover flow or a grid. Slot 0 is the Jinni tile while the quiz is pending
 * and the list is not coming soon.
 */
public class Movies extends Activity {
	ArrayList<OrderInfo> movies;
	ActivityHelper repository;
	boolean comingSoon;
	GalleryAdapter imageLoader;
	CoverFlow coverFlow;
	GridView movieGrid;
	View bodyLayout;
	Display display;
	LayoutInflater inflater;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.movies);
		comingSoon = getIntent().getBooleanExtra("isComingSoon", false);
		repository = new ActivityHelper(this);
		inflater = LayoutInflater.from(this);
		display = getWindowManager().getDefaultDisplay();
		bodyLayout = findViewById(R.id.moviesBody);
		coverFlow = (CoverFlow) findViewById(R.id.coverFlow);
		movieGrid = (GridView) findViewById(R.id.movieGrid);
		coverFlow.setOnItemClickListener(new MovieItemClickListener(this));
		coverFlow.setOnItemSelectedListener(new MovieSelectedListener(this));
		movieGrid.setOnItemClickListener(new MovieClickListener(this));
		// The host's toggle switches both tabs between cover flow and grid.
		if (getParent() instanceof FActivityMovies) {
			// Started outside that host, the activity skips registration, and no toggle state is
			// applied.
			FActivityMovies host = (FActivityMovies) getParent();
			MoviesLoadingListener listener = new MoviesLoadingListener(this);
			if (comingSoon) {
				host.setComingSoonListener(listener);
			} else {
				host.setNowShowingListener(listener);
			}
			// The current toggle state is applied at once, as the inverse of isToggleChecked, so
			// this tab matches the host's setting from the start.
			listener.onToggled(!host.isToggleChecked());
		}
		new MoviesLoadTask2(this).execute();
	}

	/** Opens the details of the movie in the given slot, past the Jinni tile when it is shown. */
	void openMovieDetails(int index) {
		// When the tile holds slot 0, every movie sits one slot later. Slot 3 then opens
		// movies.get(2); with no tile, slot 3 opens movies.get(3).
		if (!AppHelper.isJinniFinished(this) && !comingSoon) {
			index--;
		}
		// movies must already be filled by the load task when a slot is opened.
		OrderInfo movie = movies.get(index);
		Intent intent = new Intent(this, ActivityMovieDetails.class);
		// The id extra comes from getRouteName and the title extra from getStartPoint.
		intent.putExtra("movieId", movie.getRouteName());
		intent.putExtra("movieTitle", movie.getStartPoint());
		intent.putExtra("isComingSoon", comingSoon);
		startActivity(intent);
	}

	/** A blurred copy: the bitmap shrunk to an eighth and drawn back at full size. */
	public static Bitmap stackBlur(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Dividing by 8 and clamping at 1 keeps both sides positive: 400 by 300 becomes 50 by 37,
		// and a 5-pixel-wide bitmap becomes 1 pixel wide. Filtering on both scalings smooths the
		// enlarged result.
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
		Bitmap blurred = Bitmap.createScaledBitmap(small, width, height, true);
		// The small bitmap is freed only when it is neither the input nor the result, so neither
		// the caller's bitmap nor the returned one is recycled.
		if (small != bitmap && small != blurred) {
			small.recycle();
		}
		// If scaling handed back the input itself, a mutable ARGB_8888 copy is returned, so the
		// caller always gets a bitmap distinct from its argument.
		return blurred == bitmap ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : blurred;
	}
}

/*
 * Loads one movie's details off the main thread and then fills the details screen. The background
 * step takes the movie id as its first argument and gets the details, the trailer availability and
 * the review count through the activity's helper. Trailer and count failures are only logged, so
 * the details are still returned. onPreExecute shows the loading view. onPostExecute stores the
 * result on the activity, fills the labels, and wires the poster, reviews, share, tickets and
 * more-info views to listeners that keep this loader so they can reach the activity.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.elvelor.api.ActivityHelper;
import com.elvelor.api.AnalyticsTracker;
import com.elvelor.api.ApiConstants;
import com.elvelor.api.TrailerFetcher;
import com.elvelor.entity.OrderInfo;

final class MovieDetailsLoader extends AsyncTask {
	final ActivityMovieDetails movie;
	/**
	 * Written in the background step and read in onPostExecute; it stays 0 when the count request
	 * fails, which hides the reviews row.
	 */
	int reviewCount = 0;

	private MovieDetailsLoader(ActivityMovieDetails details) {
		super();
		this.movie = details;
	}

	MovieDetailsLoader(ActivityMovieDetails details, byte b) {
		this(details);
	}

	private OrderInfo doTask(final String... movieIds) {
		String movieId = movieIds[0];
		ActivityHelper helper = movie.helper;
		OrderInfo movieInfo = helper.getMovieDetails(movieId);
		try {
			String ver = Build.VERSION.RELEASE;
			String manufact = Build.MANUFACTURER;
			String model = Build.MODEL;
			TrailerFetcher trailerFetcher = new TrailerFetcher();
			StringBuilder sb = new StringBuilder(ApiConstants.url("http://device-info.example/home/info?phonedata."));
			sb.append("osversion=" + ver).append("&phonedata.");
			sb.append("manufacturer=" + manufact).append("&phonedata.");
			sb.append("model=" + model);
			// Spaces in the device values become plus signs, so a two-word model name is sent as a
			// single query token.
			String url = sb.toString().replace(" ", "+");
			// The result is kept on the activity, where the play button and the poster click check
			// its canPlay flag.
			movie.trailer = trailerFetcher.fetchTrailer(url);
		} catch (Exception e) {
			Log.e("Error in updateServer", e.getMessage() + " ");
		}
		try {
			reviewCount = movie.helper.getReviewCount(movieId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return movieInfo;
	}

	@Override
	protected final Object doInBackground(Object... movieIds) {
		return doTask((String[]) movieIds);
	}

	protected final void onPostExecute(Object object) {
		OrderInfo movieInfo = (OrderInfo) object;
		super.onPostExecute(movieInfo);
		try {
			movie.movie = movieInfo;
			String comingsoon = "Coming Soon";
			// The analytics category depends on whether the activity was opened for a coming-soon
			// movie.
			if (!movie.comingSoon) {
				comingsoon = "Now Showing";
			}
			AnalyticsTracker.trackEvent(movie, "Movie", comingsoon, movieInfo.getStartPoint());
			movie.hideLoading();
			movie.titleExtra = movieInfo.getStartPoint();
			movie.movieTitle.setText(movieInfo.getStartPoint());
			movie.movieTitle.setSelected(true);
			movie.movieTitle.requestFocus();
			movie.cast.setText(movieInfo.getTicketStatus());
			movie.releaseDate.setText("Release date: " + movieInfo.getPassengerPhone());
			// The service fee field is parsed as the star rating; a non-numeric value throws, and
			// the catch below leaves the rest of the screen unfilled.
			movie.ratingBar.setRating(Float.parseFloat(movieInfo.getServiceFee()));
			movie.description.setText(Html.fromHtml(movieInfo.getDepartureTime()));
			movie.castLabel.setVisibility(View.VISIBLE);
			movie.descriptionLabel.setVisibility(View.VISIBLE);
			String trailerId = movieInfo.getCarrierName();
			movie.reviewText.setVisibility(View.VISIBLE);
			movie.poster.setVisibility(View.VISIBLE);
			movie.playButton.setVisibility(View.VISIBLE);
			AQuery androidQuery = new AQuery(this.movie).id(movie.poster);
			androidQuery.image(movieInfo.getNotes());
			// The play button is shown first and hidden again only when the trailer cannot play.
			if (!movie.trailer.canPlay) {
				movie.playButton.setVisibility(View.GONE);
			}
			movie.openingDate.setText(movieInfo.getPassengerPhone());
			movie.runningTime.setText(movieInfo.getFareAmount() + " mins");
			movie.classification.setText(movieInfo.getArrivalTime());
			movie.genre.setText(movieInfo.getEndPoint());
			movie.distributor.setText(movieInfo.getPaymentMethod());
			movie.director.setText(movieInfo.getTicketCode());
			movie.poster.setOnClickListener(new TrailerClickListener(this, trailerId, movieInfo));
			String reviewsText = "REVIEWS (" + reviewCount + ")";
			SpannableString mcontent = new SpannableString(reviewsText);
			ImageView reviewBar = (ImageView) movie.findViewById(R.id.reviewbar);
			// A count of 0 hides both the reviews label and its bar, and any other count shows
			// them; for example, 3 gives the text REVIEWS (3).
			if (reviewCount == 0) {
				movie.reviewText.setVisibility(View.GONE);
				reviewBar.setVisibility(View.GONE);
			} else {
				reviewBar.setVisibility(View.VISIBLE);
				movie.reviewText.setVisibility(View.VISIBLE);
			}
			movie.reviewText.setText(mcontent);
			movie.reviewText.setOnClickListener(new ReviewClickListener(this, movieInfo));
			movie.shareButton.setOnClickListener(new ShareClickListener3(this, movieInfo));
			movie.getTicketsButton.setOnClickListener(new TicketsClickListener(this, movieInfo));
			movie.moreInfoLayout.setOnClickListener(new ScrollTopClickListener(this));
		} catch (Exception e) {
			// Any failure while filling the views is only logged, and the views not yet set keep
			// their previous state.
			Log.e("Error in OnPostExec", e.getMessage() + " ");
		}
	}

	protected final void onPreExecute() {
		movie.showLoading();
		super.onPreExecute();
	}
}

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

/**
 * Loads a movie's details, trailer availability and review count in the background, then fills the
 * details screen. The movie id is the first execute argument.
 */
final class MovieDetailsLoader extends AsyncTask {
	final ActivityMovieDetails movie;
	int reviewCount = 0;

	private MovieDetailsLoader(ActivityMovieDetails trainDetails) {
		super();
		this.movie = trainDetails;
	}

	/**
	 * The byte argument is ignored; it only selects this constructor.
	 */
	MovieDetailsLoader(ActivityMovieDetails trainDetails, byte b) {
		this(trainDetails);
	}

	/**
	 * Runs off the UI thread. Trailer and review-count failures are logged and skipped, so details
	 * are still returned; reviewCount stays 0 if its lookup fails.
	 */
	private OrderInfo doTask(final String... movieIds) {
		String trid = movieIds[0];
		ActivityHelper helper = movie.helper;
		OrderInfo trainInfo = helper.getMovieDetails(trid);
		try {
			String ver = Build.VERSION.RELEASE;
			String manufact = Build.MANUFACTURER;
			String model = Build.MODEL;
			TrailerFetcher trailerFetcher = new TrailerFetcher();
			StringBuilder sb = new StringBuilder(ApiConstants.url("http://device-info.example/home/info?phonedata."));
			sb.append("osversion=" + ver).append("&phonedata.");
			sb.append("manufacturer=" + manufact).append("&phonedata.");
			sb.append("model=" + model);
			// Only spaces are encoded, e.g. "Galaxy Nexus" becomes "Galaxy+Nexus".
			String url = sb.toString().replace(" ", "+");
			movie.trailer = trailerFetcher.fetchTrailer(url);
		} catch (Exception e) {
			Log.e("Error in updateServer", e.getMessage() + " ");
		}
		try {
			ActivityHelper helper2 = movie.helper;
			reviewCount = helper2.getReviewCount(trid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trainInfo;
	}

	@Override
	protected final Object doInBackground(Object... movieIds) {
		// The cast holds only when execute was given a String array.
		return doTask((String[]) movieIds);
	}

	protected final void onPostExecute(Object object) {
		OrderInfo trainInfo = (OrderInfo) object;
		super.onPostExecute(trainInfo);
		// One try covers the whole setup. The first exception, such as a null result or a
		// non-numeric service fee, stops it and leaves later views and listeners unset.
		try {
			movie.movie = trainInfo;
			String comingsoon = "Coming Soon";
			if (!movie.comingSoon) {
				comingsoon = "Now Showing";
			}
			AnalyticsTracker.trackEvent(movie, "Movie", comingsoon, trainInfo.getStartPoint());
			movie.hideLoading();
			// Bookmarking and sharing read titleExtra later, so it must be set here.
			movie.titleExtra = trainInfo.getStartPoint();
			movie.movieTitle.setText(trainInfo.getStartPoint());
			movie.movieTitle.setSelected(true);
			movie.movieTitle.requestFocus();
			movie.cast.setText(trainInfo.getTicketStatus());
			movie.releaseDate.setText("Release date: " + trainInfo.getPassengerPhone());
			movie.ratingBar.setRating(Float.parseFloat(trainInfo.getServiceFee()));
			movie.description.setText(Html.fromHtml(trainInfo.getDepartureTime()));
			movie.castLabel.setVisibility(View.VISIBLE);
			movie.descriptionLabel.setVisibility(View.VISIBLE);
			String trid2 = trainInfo.getCarrierName();
			movie.reviewText.setVisibility(View.VISIBLE);
			movie.poster.setVisibility(View.VISIBLE);
			movie.playButton.setVisibility(View.VISIBLE);
			AQuery androidQuery = (AQuery) new AQuery(this.movie).id(movie.poster);
			androidQuery.image(trainInfo.getNotes());
			if (!movie.trailer.canPlay) {
				movie.playButton.setVisibility(View.GONE);
			}
			movie.openingDate.setText(trainInfo.getPassengerPhone());
			movie.runningTime.setText(trainInfo.getFareAmount() + " mins");
			movie.classification.setText(trainInfo.getArrivalTime());
			movie.genre.setText(trainInfo.getEndPoint());
			movie.distributor.setText(trainInfo.getPaymentMethod());
			movie.director.setText(trainInfo.getTicketCode());
			movie.poster.setOnClickListener(new TrailerClickListener(this, trid2, trainInfo));
			// Shows the count, e.g. "REVIEWS (3)"; with 0 the label and its bar are hidden.
			String reviewsText = "REVIEWS (" + reviewCount + ")";
			SpannableString mcontent = new SpannableString(reviewsText);
			ImageView reviewBar = (ImageView) movie.findViewById(R.id.reviewbar);
			if (reviewCount == 0) {
				movie.reviewText.setVisibility(View.GONE);
				reviewBar.setVisibility(View.GONE);
			} else {
				reviewBar.setVisibility(View.VISIBLE);
				movie.reviewText.setVisibility(View.VISIBLE);
			}
			movie.reviewText.setText(mcontent);
			movie.reviewText.setOnClickListener(new ReviewClickListener(this, trainInfo));
			movie.shareButton.setOnClickListener(new ShareClickListener3(this, trainInfo));
			movie.getTicketsButton.setOnClickListener(new TicketsClickListener(this, trainInfo));
			movie.moreInfoLayout.setOnClickListener(new ScrollTopClickListener(this));
		} catch (Exception e) {
			Log.e("Error in OnPostExec", e.getMessage() + " ");
		}
	}

	protected final void onPreExecute() {
		movie.showLoading();
		super.onPreExecute();
	}
}

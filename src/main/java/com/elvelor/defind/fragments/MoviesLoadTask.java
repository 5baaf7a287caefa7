/*
 * Loads the movie card's data off the main thread, then shows the first page or the error card. In
 * the background it sorts the nearby cinemas and takes the first one. It then groups that cinema's
 * upcoming sessions by movie id, fetches each movie's details with retries and, once the quiz is
 * finished, fetches the match values. onPreExecute shows the loading panel. onPostExecute chooses
 * success or error from whether movieShowTimes has any key, not from the returned string, and then
 * hides the panel.
 */
package com.elvelor.defind.fragments;

import android.os.AsyncTask;
import android.view.View;

import com.elvelor.api.MovieApi;
import com.elvelor.defind.R;
import com.elvelor.entity.Cinema;
import com.elvelor.entity.MovieShowTime;
import com.elvelor.entity.OrderInfo;
import com.elvelor.util.AppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

final class MoviesLoadTask extends AsyncTask {
	final MoviesCard card;

	private MoviesLoadTask(MoviesCard card) {
		this.card = card;
	}

	MoviesLoadTask(MoviesCard card, byte unused) {
		this(card);
	}

	private String loadMovies() {
		String info = null;
		ArrayList cinemaList = this.card.movieRepository.getNearbyCinemas();
		// With no cinemas nothing is stored, and onPostExecute decides from whatever
		// movieShowTimes already holds.
		if (cinemaList == null || cinemaList.size() == 0) {
			info = "";
		} else {
			Collections.sort(cinemaList);
			this.card.cinema = (Cinema) cinemaList.get(0);
			ArrayList list = this.card.movieRepository
					.getShowTimesByCinema(this.card.cinema
							.getCinemaCode());
			if (list != null) {
				// Only sessions after now plus 45 minutes are kept: at 18:00 an 18:40 session is
				// dropped and an 18:50 one is kept.
				TimeZone zone = TimeZone.getTimeZone("Asia/Singapore");
				Calendar c = new GregorianCalendar(zone);
				c.add(Calendar.MINUTE, 45);
				Date calDate = c.getTime();
				// This load's own lists, so a load that follows another never adds to its times.
				HashMap showTimes = new HashMap();
				Iterator it = list.iterator();
				while (it.hasNext()) {
					ArrayList movieShowTimes;
					MovieShowTime mst = (MovieShowTime) it.next();
					// A movie whose sessions are all too early still gets an empty list, so it
					// still counts as a page.
					if (showTimes.containsKey(mst.getMovieId())) {
						movieShowTimes = (ArrayList) showTimes.get(mst.getMovieId());
					} else {
						movieShowTimes = new ArrayList();
					}
					// Formats in Singapore time, as the show-time screen shows the sessions.
					SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
					sdf.setTimeZone(zone);
					if (mst.getSessionDate().after(calDate)) {
						movieShowTimes.add(sdf.format(mst.getSessionDate()));
					}
					showTimes.put(mst.getMovieId(), movieShowTimes);
				}
				List movieIds = new ArrayList(showTimes.keySet());
				Iterator idIterator = movieIds.iterator();
				while (idIterator.hasNext()) {
					String movieID = (String) idIterator.next();
					OrderInfo oi = null;
					// getMovieDetails runs at most six times: the first call, then up to five more
					// while the result or its start point is null.
					int retryCount = 5;
					do {
						oi = this.card.movieRepository.getMovieDetails(movieID);
					} while ((--retryCount >= 0)
							&& ((oi == null) || (oi.getStartPoint() == null)));
					// A movie that never returns a start point stays in showTimes without a
					// movieInfos entry.
					if ((oi != null) && (oi.getStartPoint() != null))
						this.card.movieInfos.put(movieID, oi);
				}
				// The card shows this cinema's movies only once their info is in.
				this.card.movieShowTimes = showTimes;
				try {
					// When the fetch throws, matches keeps its earlier value.
					if (AppHelper.isJinniFinished(this.card.getActivity())) {
						MovieApi movieApi = new MovieApi();
						this.card.matches = movieApi.fetchMovieMatchValues(movieIds,
								AppHelper.getFbId(this.card.getActivity()));
					}
				} catch (Exception e) {
					e.getMessage();
				}
			}
		}
		return info;
	}

	@Override
	@SuppressWarnings("synthetic-access")
	protected final Object doInBackground(Object[] params) {
		return this.loadMovies();
	}

	@Override
	@SuppressWarnings("synthetic-access")
	protected final void onPostExecute(Object result) {
		super.onPostExecute((String) result);
		// A key with an empty list still counts as success.
		if (this.card.movieShowTimes.size() > 0) {
			this.card.holder.setBackgroundResource(R.drawable.movie_card);
			this.card.leftPanel.setVisibility(View.VISIBLE);
			this.card.rightPanel.setVisibility(View.VISIBLE);
			this.card.showNextCard();
			this.card.errorPanel.setVisibility(View.GONE);
			this.card.holder
					.setOnTouchListener(new MoviesCardTouchListener(this));
		} else {
			this.card.holder.setBackgroundResource(R.drawable.error_card);
			this.card.errorPanel.setVisibility(View.VISIBLE);
			this.card.leftPanel.setVisibility(View.GONE);
			this.card.moreText.setVisibility(View.GONE);
			this.card.rightPanel.setVisibility(View.GONE);
			this.card.errorText.setVisibility(View.VISIBLE);
		}
		this.card.hideLoading();
	}

	@Override
	@SuppressWarnings("synthetic-access")
	protected final void onPreExecute() {
		this.card.showLoading();
		super.onPreExecute();
	}
}

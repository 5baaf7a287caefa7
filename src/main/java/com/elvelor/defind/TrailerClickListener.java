/*
 * Handles a poster click. When the activity's trailer info says the trailer can play, a
 * TrailerOpenTask fetches and opens the video; otherwise the trailer's message is shown as HTML in
 * a dialog with an OK button that only closes it.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import com.elvelor.entity.OrderInfo;

final class TrailerClickListener implements View.OnClickListener {
	private final String trailerId;
	private final OrderInfo movie;
	final MovieDetailsLoader loader;

	TrailerClickListener(MovieDetailsLoader loader, String trailerId, OrderInfo movie) {
		this.loader = loader;
		this.trailerId = trailerId;
		this.movie = movie;
	}

	public final void onClick(View v) {
		if (loader.movie.trailer != null && loader.movie.trailer.canPlay) {
			new TrailerOpenTask(this, trailerId, movie).execute(new Void[0]);
		} else {
			new AlertDialog.Builder(loader.movie).setMessage(Html.fromHtml(loader.movie.trailer.message)).setPositiveButton("OK", new EmptyDialogListener(this)).show();
		}
	}
}

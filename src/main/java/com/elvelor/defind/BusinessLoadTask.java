/*
 * Background task that turns its first string parameter into a SearchFilter through
 * AimlClient.buildQuery off the UI thread, then passes that filter to
 * AppHelper.handleSearchRequest on the UI thread.
 */
package com.elvelor.defind;

import android.os.AsyncTask;

import com.elvelor.api.AimlClient;
import com.elvelor.entity.SearchFilter;
import com.elvelor.util.AppHelper;

final class BusinessLoadTask extends AsyncTask<String, Void, String>{
	
	BusinessLoadTask(final ActivitySearchResult result){
		this.activity = result;
	}
	final ActivitySearchResult activity;
	SearchFilter result;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected String doInBackground(final String... params) {
		final AimlClient aiml = AimlClient.getInstance();
		// The filter is kept in a field because doInBackground returns null; onPostExecute reads
		// this field, not its own argument.
		this.result = aiml.buildQuery(params[0], "");
		return null;
	}
	@Override
	protected void onPostExecute(final String result) {
		super.onPostExecute(result);
		AppHelper.handleSearchRequest(this.activity, this.result);
	}
}

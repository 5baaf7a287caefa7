/*
 * Runs a text search in the background: doInBackground builds a SearchFilter from the first query
 * string through the AimlClient singleton and stores it in a field, and onPostExecute passes it
 * with the activity to AppHelper.handleSearchRequest.
 */
package com.elvelor.defind;

import android.os.AsyncTask;

import com.elvelor.api.AimlClient;
import com.elvelor.entity.SearchFilter;
import com.elvelor.util.AppHelper;

final class BaseFragmentActivityLoadTask extends AsyncTask<Object, Object, Object> {

    final BaseFragmentActivity activity;
    SearchFilter       result;

    BaseFragmentActivityLoadTask( final BaseFragmentActivity owner ) {

        super();
        activity = owner;

    }

    @Override
    protected final Object doInBackground( final Object... params ) {

        final String[] queries = (String[]) params;
        result = AimlClient.getInstance().buildQuery( queries[0], "" );
        // This null is what onPostExecute receives; the actual result travels through the result
        // field.
        return null;

    }

    @Override
    protected final void onPostExecute( final Object result ) {

        super.onPostExecute( result );
        AppHelper.handleSearchRequest( activity, this.result );

    }

    @Override
    protected final void onPreExecute() {

        super.onPreExecute();

    }

}

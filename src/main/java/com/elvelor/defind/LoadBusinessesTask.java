/*
 * Loads one page of businesses for ActivityFoodRecommend in the background. It exchanges all its
 * data through the activity's fields rather than task parameters or a result. onPreExecute shows
 * the loading view. The background step fills activity.items: with index 1 it pages through the
 * helper by pageSize and hawkerName and enriches each item; otherwise it runs a food search near
 * MapState's place. onPostExecute, on the UI thread, appends items to results, updates the loading
 * flag, switches between the list and the error text, and creates or refreshes the adapter.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.elvelor.api.FoodSearchApi;
import com.elvelor.entity.BusinessDetails;
import com.elvelor.entity.MapState;
import com.elvelor.util.AppHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

final class LoadBusinessesTask extends AsyncTask
{

    private LoadBusinessesTask(ActivityFoodRecommend recommend)
    {
        activity = recommend;
    }

    LoadBusinessesTask(ActivityFoodRecommend recommend, byte unused)
    {
        this(recommend);
    }

    /**
     * Always returns null; the real output is left in activity.items, pageIndex and lastCount.
     */
    private Void loadBusinesses()
    {
        // publishProgress hands the text to onProgressUpdate on the UI thread, which casts the
        // params to a String array.
        publishProgress(new String[] {
            "Loading..."
        });
        // items is reset first, so a failed search leaves an empty list rather than the previous
        // page.
        activity.items = new ArrayList();
        if (activity.index == 1)
        {
            activity.items = activity.helper.getBusinesses(Integer.toString(activity.pageSize), activity.hawkerName);
            // pageIndex takes helper.getTotalCount() and lastCount takes helper.getTotal();
            // onPostExecute compares results.size() with their difference.
            activity.pageIndex = activity.helper.getTotalCount();
            activity.lastCount = activity.helper.getTotal();
            if (activity.items != null)
            {
                Iterator iterator = activity.items.iterator();
                do
                {
                    if (!iterator.hasNext())
                        break;
                    BusinessDetails businessdetails = (BusinessDetails)iterator.next();
                    try
                    {
                        // The short name is parsed as an int to build the image URL, which is
                        // stored in the postal-code field the adapter loads as the logo. A failure
                        // for one item is swallowed and the loop moves on to the next.
                        businessdetails = activity.helper.fetchBusinessDetails(businessdetails);
                        businessdetails.setPostalCode(AppHelper.buildImageUrl(Integer.parseInt(businessdetails.getShortName())));
                    }
                    catch (Exception exception)
                    {
                        exception.getMessage();
                    }
                } while (true);
            }
        } else
        {
            try
            {
                // Searches by selectedCuisine around MapState's place. On an exception, items
                // stays the empty list set above.
                activity.items = FoodSearchApi.getEateriesByFood(activity.selectedCuisine, MapState.getInstance().getPlaceLatitude(), MapState.getInstance().getPlaceLongitude());
            }
            catch (Exception exception1)
            {
                exception1.getMessage();
            }
        }
        return null;
    }

    @Override
    protected final Object doInBackground(Object params[])
    {
        return loadBusinesses();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        try
            {
                if (activity.items != null)
                {
                    // Items are appended, so results builds up pages across loads; with index 1
                    // the whole list is then sorted by the natural order of BusinessDetails.
                    activity.results.addAll(activity.items);
                    if (activity.results != null && activity.index == 1)
                        Collections.sort(activity.results);
                    // loading becomes true once results reaches pageIndex minus lastCount. For
                    // example, totals of 45 and 5 give 40, so 40 or more results set the flag.
                    if (activity.results.size() >= activity.pageIndex - activity.lastCount)
                        activity.loading = true;
                } else
                {
                    // A null items list also sets loading to true.
                    activity.loading = true;
                }
                // Empty results show the error text in place of the list.
                if (activity.results.size() == 0)
                {
                    activity.errorText.setVisibility(View.VISIBLE);
                    activity.listView.setVisibility(View.GONE);
                } else
                {
                    activity.listView.setVisibility(View.VISIBLE);
                    activity.errorText.setVisibility(View.GONE);
                }
                // The error text is chosen from the helper's status code in every mode: 0 gives
                // the unavailable message, 201 gives the not-found message, and other codes keep
                // the current text.
                if (activity.helper.getStatusCode() == 0)
                    activity.errorText.setText("The system is unable to process your request at the moment. Please try again later.");
                else
                if (activity.helper.getStatusCode() == 201)
                    activity.errorText.setText("Uh-oh! We can't find what you are looking for. Please try again.");
                activity.hideLoading();
                // The adapter is created and attached on the first completed load; later loads
                // only notify it, so the list reads results again.
                if (activity.adapter != null)
                {
                    activity.adapter.notifyDataSetChanged();
                } else
                {
                    activity.adapter = new BusinessListAdapter2(activity, (byte)0);
                    if (activity.listView != null)
                        activity.listView.setAdapter(activity.adapter);
                    try
                    {
                        activity.adapter.notifyDataSetChanged();
                    }
                    catch (Exception exception1) { }
                }
            }
            catch (Exception exception)
            {
                // Any exception in this step is only logged.
                Log.e("Error in OnPostExec", (new StringBuilder(String.valueOf(exception.getMessage()))).append(" ").toString());
            }
        super.onPostExecute(obj);
    }

    @Override
    protected final void onPreExecute()
    {
        // Runs on the UI thread before the background step starts.
        activity.showLoading();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(Object params[])
    {
        String[] values = (String[])params;
        // Shows the first published string in loadingText.
        activity.loadingText.setText(values[0]);
        super.onProgressUpdate(values);
    }

    final ActivityFoodRecommend activity;
}

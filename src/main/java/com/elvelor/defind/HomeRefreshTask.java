/*
 * Reloads mall data through the shared MallManager instance on a background thread. A thrown
 * exception of the caught type is only printed. No onPostExecute is defined, so nothing runs on
 * the UI thread afterwards.
 */
package com.elvelor.defind;

import android.os.AsyncTask;

import com.elvelor.entity.MallManager;

final class HomeRefreshTask extends AsyncTask<Void,Void,Void> {
	
	final ActivityHome home;
	
	HomeRefreshTask(ActivityHome home){
		this.home = home;
	}
	
	private static Void refreshData() {
		try {
			MallManager.getInstance().loadMalls();
		} catch (com.gigya.a.b e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return refreshData();
	}


}

/*
 * Wires the home view pager, its adapter and the tab indicator in onPostExecute on the UI thread,
 * after an empty background step. It then opens the food page and checks the food radio button.
 */
package com.elvelor.defind;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;

import com.torleria.support.TabPageIndicator;

final class HomePagerSetupTask extends AsyncTask<Void,Void,Void>{
	
	final ActivityHome home;
	
	HomePagerSetupTask(ActivityHome home){
		this.home = home;
	}

	@Override
	protected final Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		home.pagerAdapter = new HomePagerAdapter(home,home.getSupportFragmentManager());
		// The pager gets its adapter before the indicator is attached to it, so the indicator sees
		// a pager that already has pages.
		home.viewPager = (ViewPager) home.findViewById(R.id.pager);
		home.viewPager.setAdapter(home.pagerAdapter);
		home.tabIndicator = (TabPageIndicator) home.findViewById(R.id.indicator);
		home.tabIndicator.setViewPager(home.viewPager);
		ActivityHome.selectPage(home, 0);
		home.foodRadio.setChecked(true);
	}
}

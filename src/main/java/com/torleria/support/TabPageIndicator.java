/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and keeps tab and page
 * in step both ways: a tap sets the pager's page, and a page change marks and centres its tab.
 * Page events are also forwarded to one optional extra listener.
 */
package com.torleria.support;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a ViewPager, one per page, titled by the adapter. Tapping a
 * tab shows its page; the current page's tab is marked and scrolled into view.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	final LinearLayout tabs;
	ViewPager pager;
	ViewPager.OnPageChangeListener listener;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs);
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		// This replaces any listener already on the pager; other code must register through
		// setOnPageChangeListener to keep receiving events.
		pager.setOnPageChangeListener(this);
		tabs.removeAllViews();
		// The pager must have its adapter before this call, since the tabs are built from it.
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(20, 10, 20, 10);
			tab.setTag(Integer.valueOf(i));
			tab.setOnClickListener(this);
			tabs.addView(tab);
		}
		setCurrentItem(pager.getCurrentItem());
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener) {
		listener = pageListener;
	}

	public void setCurrentItem(int item) {
		// When the page changes, the pager calls onPageSelected, which re-enters this method with
		// the same item; nothing changes that second time, so the recursion ends.
		pager.setCurrentItem(item);
		for (int i = 0; i < tabs.getChildCount(); i++) {
			TextView tab = (TextView) tabs.getChildAt(i);
			tab.setSelected(i == item);
			tab.setTextColor(i == item ? Color.WHITE : Color.LTGRAY);
		}
		if (item < tabs.getChildCount()) {
			View tab = tabs.getChildAt(item);
			// Centres the tab: a tab at left 300 and width 100 in a view of width 400 scrolls to
			// 300 - 150 = 150; HorizontalScrollView clamps out-of-range offsets.
			smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	public void onClick(View tab) {
		setCurrentItem(((Integer) tab.getTag()).intValue());
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, offset, offsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		setCurrentItem(position);
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}
}

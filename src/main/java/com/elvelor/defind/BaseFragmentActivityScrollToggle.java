/*
 * Click handler that first shows the menu view, then posts a runnable to the scroll view so the
 * decision to open the menu or hand off to toggleMenuFor runs on a later UI-thread pass.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.HorizontalScrollView;

final class BaseFragmentActivityScrollToggle implements View.OnClickListener {

    final BaseFragmentActivity activity;
    HorizontalScrollView scrollView;
    View target;

    public BaseFragmentActivityScrollToggle( final BaseFragmentActivity owner, final HorizontalScrollView scroller, final View menu ) {

        activity = owner;
        scrollView = scroller;
        target = menu;

    }

    @Override
    public final void onClick( final View v ) {

        target.setVisibility( View.VISIBLE );
        scrollView.post( new BaseFragmentActivityScrollToggleRunnable( this ) );

    }
}

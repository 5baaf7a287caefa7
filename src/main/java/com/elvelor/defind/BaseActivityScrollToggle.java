/*
 * Click handler that makes the menu view visible and then posts the open-or-close step to the
 * scroll view's queue, so that step runs on a later UI pass rather than inside the click.
 */
package com.elvelor.defind;

import android.view.View;
import android.widget.HorizontalScrollView;

final class BaseActivityScrollToggle implements View.OnClickListener {

    final BaseActivity activity;
    HorizontalScrollView scrollView;
    View target;

    public BaseActivityScrollToggle( final BaseActivity owner, final HorizontalScrollView scroller, final View menu ) {

        activity = owner;
        scrollView = scroller;
        target = menu;

    }

    @Override
    public final void onClick( final View v ) {

        target.setVisibility( View.VISIBLE );
        scrollView.post( new BaseActivityScrollToggleRunnable( this ) );

    }
}

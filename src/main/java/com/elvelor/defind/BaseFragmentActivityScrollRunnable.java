/*
 * Snaps the scroll view, unanimated, to an x equal to the menu layout's measured width; before
 * layout that width, and so the offset, is zero.
 */
package com.elvelor.defind;

final class BaseFragmentActivityScrollRunnable implements Runnable {

    final BaseFragmentActivity activity;

    BaseFragmentActivityScrollRunnable( final BaseFragmentActivity owner ) {

        activity = owner;

    }

    @Override
    public final void run() {

        activity.scrollView.scrollTo( activity.menuLayout.getMeasuredWidth(), 0 );

    }

}

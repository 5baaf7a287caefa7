/*
 * Jumps the scroll view, without animation, to an x offset equal to the menu layout's measured
 * width, which stays zero until layout has run.
 */
package com.elvelor.defind;

final class BaseActivityScrollRunnable implements Runnable {

    final BaseActivity activity;

    BaseActivityScrollRunnable( final BaseActivity owner ) {

        activity = owner;

    }

    @Override
    public final void run() {

        activity.scrollView.scrollTo( activity.menuLayout.getMeasuredWidth(), 0 );

    }

}

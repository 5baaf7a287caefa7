/*
 * Moves the scroll view at once to x equal to the menu layout's measured width, which reads zero
 * if the menu has not been measured yet.
 */
package com.elvelor.defind;

final class BaseMapActivityScrollRunnable implements Runnable {

    final BaseMapActivity activity;

    BaseMapActivityScrollRunnable( final BaseMapActivity owner ) {

        activity = owner;

    }

    @Override
    public final void run() {

        activity.scrollView.scrollTo( activity.menuLayout.getMeasuredWidth(), 0 );

    }

}

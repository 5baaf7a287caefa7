/*
 * With menuOpen false, animates the scroll view to x 0 and sets the flag to true; with it true,
 * delegates to BaseMapActivity.toggleMenuFor.
 */
package com.elvelor.defind;

final class BaseMapActivityScrollToggleRunnable implements Runnable {

    final BaseMapActivityScrollToggle toggle;

    BaseMapActivityScrollToggleRunnable( final BaseMapActivityScrollToggle scrollToggle ) {

        toggle = scrollToggle;

    }

    @Override
    public final void run() {

        if( !toggle.activity.menuOpen ) {

            toggle.scrollView.smoothScrollTo( 0, 0 );
            // menuOpen is known to be false here, so this always assigns true.
            toggle.activity.menuOpen = ( toggle.activity.menuOpen ) ? false : true;

        } else
            BaseMapActivity.toggleMenuFor(toggle.activity);

    }

}

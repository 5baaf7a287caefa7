/*
 * When menuOpen is false, smoothly scrolls to x 0 and sets the flag; otherwise calls
 * BaseTabActivity.slideMenu with the owning activity.
 */
package com.elvelor.defind;

final class BaseTabActivityScrollToggleRunnable implements Runnable {

    final BaseTabActivityScrollToggle toggle;

    BaseTabActivityScrollToggleRunnable( final BaseTabActivityScrollToggle scrollToggle ) {

        toggle = scrollToggle;

    }

    @Override
    public final void run() {

        if( !toggle.activity.menuOpen ) {

            toggle.scrollView.smoothScrollTo( 0, 0 );
            // In this branch menuOpen is false, so this always stores true.
            toggle.activity.menuOpen = ( toggle.activity.menuOpen ) ? false : true;

        } else
            BaseTabActivity.slideMenu(toggle.activity);

    }

}

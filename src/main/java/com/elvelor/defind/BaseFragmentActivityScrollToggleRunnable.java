/*
 * If menuOpen is false, it smoothly scrolls the view to x 0 and marks the menu open; if true, it
 * calls BaseFragmentActivity.toggleMenuFor instead.
 */
package com.elvelor.defind;

final class BaseFragmentActivityScrollToggleRunnable implements Runnable {

    final BaseFragmentActivityScrollToggle toggle;

    BaseFragmentActivityScrollToggleRunnable( final BaseFragmentActivityScrollToggle scrollToggle ) {

        toggle = scrollToggle;

    }

    @Override
    public final void run() {

        if( !toggle.activity.menuOpen ) {

            toggle.scrollView.smoothScrollTo( 0, 0 );
            // The flag is always false here, so the ternary always stores true.
            toggle.activity.menuOpen = ( toggle.activity.menuOpen ) ? false : true;

        } else
            BaseFragmentActivity.toggleMenuFor(toggle.activity);

    }

}

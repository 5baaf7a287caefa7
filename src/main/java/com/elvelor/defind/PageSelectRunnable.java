/*
 * Runnable that moves ActivityHome's viewPager to the page index fixed at construction; the index
 * goes to setCurrentItem unchecked.
 */
package com.elvelor.defind;

final class PageSelectRunnable implements Runnable
{

    PageSelectRunnable(ActivityHome home, int position)
    {
        activity = home;
        index = position;
    }

    @Override
    public final void run()
    {
        // If viewPager is null, the page switch is skipped.
        if (activity.viewPager != null)
            activity.viewPager.setCurrentItem(index);
    }

    final ActivityHome activity;
    private final int index;
}

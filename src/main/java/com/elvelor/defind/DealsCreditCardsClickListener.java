/*
 * Click handler that starts ActivityCreditCardsFilter and then finishes the owning FActivityDeals,
 * so that screen is gone from the back stack once the filter screen opens.
 */
package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class DealsCreditCardsClickListener implements View.OnClickListener {

    final FActivityDeals activity;

    DealsCreditCardsClickListener( final FActivityDeals deals ) {

        activity = deals;

    }

    @Override
    public final void onClick( final View view ) {

        final Intent intent = new Intent( activity, ActivityCreditCardsFilter.class );
        activity.startActivity( intent );
        activity.finish();

    }

}

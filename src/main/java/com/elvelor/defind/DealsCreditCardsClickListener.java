package com.elvelor.defind;

import android.content.Intent;
import android.view.View;

final class DealsCreditCardsClickListener implements View.OnClickListener {

    final FActivityDeals activity;

    DealsCreditCardsClickListener( final FActivityDeals a ) {

        activity = a;

    }

    @Override
    public final void onClick( final View view ) {

        final Intent in = new Intent( activity, ActivityCreditCardsFilter.class );
        activity.startActivity( in );
        // Because this activity finishes here, Back from the filter screen skips this deals
        // screen.
        activity.finish();

    }

}

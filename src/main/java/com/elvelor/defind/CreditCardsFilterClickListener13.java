package com.elvelor.defind;

import android.view.View;

/**
 * Forwards each click, with its view, to ActivityCreditCardsFilter.toggleCard on the owning
 * activity.
 */
final class CreditCardsFilterClickListener13 implements View.OnClickListener {
    final ActivityCreditCardsFilter activity;

    CreditCardsFilterClickListener13(ActivityCreditCardsFilter activitycreditcardsfilter) {
        activity = activitycreditcardsfilter;
    }

    public final void onClick(View v) {
        activity.toggleCard(v);
    }
}

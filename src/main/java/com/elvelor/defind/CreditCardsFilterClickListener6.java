package com.elvelor.defind;

import android.view.View;

/**
 * Forwards each click, with its view, to ActivityCreditCardsFilter.toggleCard on the activity.
 */
final class CreditCardsFilterClickListener6 implements View.OnClickListener {
	final ActivityCreditCardsFilter activity;

	CreditCardsFilterClickListener6(ActivityCreditCardsFilter activitycreditcardsfilter) {
		activity = activitycreditcardsfilter;
	}

	public final void onClick(View v) {
		activity.toggleCard(v);
	}
}

/*
 * On click, calls AppHelper.markJinniGuideSeen for the battle screen and hides its coachImage.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class JinniBattleDismissClickListener
  implements View.OnClickListener
{
  final JinniMovieBattle battle;

  JinniBattleDismissClickListener(JinniMovieBattle paramJinniMovieBattle)
  {
    this.battle = paramJinniMovieBattle;
  }

  public final void onClick(View paramView)
  {
    AppHelper.markJinniGuideSeen(this.battle);
    this.battle.coachImage.setVisibility(View.GONE);
  }
}

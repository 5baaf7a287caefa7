/*
 * On click, starts a Facebook login through AppHelper, with a new JinniLoginCallback that handles
 * the outcome on the same JinniFBLogin screen.
 */
package com.elvelor.defind;

import android.view.View;

import com.elvelor.util.AppHelper;

final class JinniLoginClickListener
  implements View.OnClickListener
{
  final JinniFBLogin login;

  JinniLoginClickListener(JinniFBLogin paramJinniFBLogin)
  {
    this.login = paramJinniFBLogin;
  }

  public final void onClick(View paramView)
  {
    AppHelper.loginWithFacebook(this.login, new JinniLoginCallback(this.login));
  }
}

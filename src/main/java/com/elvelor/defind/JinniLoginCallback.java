/*
 * Callback handed to AppHelper.loginWithFacebook by JinniLoginClickListener. The no-argument
 * method shows an error alert with a Close button. The other method takes the response's values
 * for loginProviderUID and UID, saves them as the Facebook and Gigya ids, closes the login screen
 * and opens Jinni.
 */
package com.elvelor.defind;

import android.app.AlertDialog;
import android.util.Log;

import com.elvelor.util.AppHelper;

final class JinniLoginCallback
  implements com.gigya.socialize.android.a.b
{
  final JinniFBLogin login;

  JinniLoginCallback(JinniFBLogin paramJinniFBLogin)
  {
    this.login = paramJinniFBLogin;
  }

  public final void a()
  {
    new AlertDialog.Builder(this.login).setTitle("Alert").setMessage("There was an error logging in.").setNeutralButton("Close", null).show();
  }

  public final void a(com.gigya.socialize.f paramResponse)
  {
    try
    {
      String providerUid = paramResponse.c("loginProviderUID");
      String uid = paramResponse.c("UID");
      Log.e("uid", uid);
      AppHelper.setGigyaId(this.login, uid);
      AppHelper.setFbId(this.login, providerUid);
      // The login screen finishes before Jinni opens. An exception before this point is only
      // printed, and the user stays on the login screen.
      this.login.finish();
      AppHelper.openJinni(this.login);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}

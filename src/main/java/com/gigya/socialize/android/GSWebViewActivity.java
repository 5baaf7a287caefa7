/*
 * Runs one pending login or connection request inside a WebView, finding the request by the "rid"
 * intent extra in GSLogger.pendingRequests. onCreate binds the request to this activity, sets the
 * title and the WebView, then either starts the Facebook app through startFacebookSso or loads the
 * URL that getLoginUrl builds through loginUiUrl, loginUrl or addConnectionUrl and buildUrl. When
 * the Facebook app answers, onActivityResult stores any returned token in the request's params and
 * reloads getLoginUrl, which then takes its provider-token branch. The shared request field must
 * be set before any URL method runs, and onDestroy cancels the request if the activity finishes
 * without a result.
 */
package com.gigya.socialize.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import com.gigya.socialize.QueryEncoder;
import com.gigya.socialize.RequestParams;

public class GSWebViewActivity extends Activity {
    /**
     * Set only in onCreate from the pending-request table; every URL builder and result handler
     * dereferences it, so none of them may run before onCreate has found it.
     */
    PendingRequest request = null;
    private WebView webView;
    private String title;
    /**
     * True once the Facebook app has been launched, in which case onCreate returns without loading
     * the WebView.
     */
    boolean ssoStarted;
    /**
     * Request code passed to startActivityForResult; onActivityResult ignores results that carry
     * any other code.
     */
    private static int facebookRequestCode = 32665;

    /**
     * Chooses the endpoint and query from request.type, always sending redirect_uri and sdk first;
     * for any request type not handled by the switch the method returns null.
     */
    private String getLoginUrl() {
        RequestParams params = new RequestParams();
        params.put("redirect_uri", "gsapi://result/");
        params.put("sdk", "android_2.15.6");
        String url = null;
        switch (request.type) {
            case showLoginUI:
                params.put("requestType", request.type.toString());
                params.put("enabledProviders", request.params.getString("enabledProviders", (String) null));
                params.put("disabledProviders", request.params.getString("disabledProviders", (String) null));
                params.put("lang", request.params.getString("lang", (String) null));
                params.put("cid", request.params.getString("cid", (String) null));
                url = this.loginUiUrl(params);
                break;
            case showAddConnectionsUI:
                params.put("requestType", request.type.toString());
                // Adding connections needs the existing session token, since the connection is
                // attached to a signed-in user; showLoginUI sends the same fields without it.
                params.put("oauth_token", request.api.getSession().getToken());
                params.put("enabledProviders", request.params.getString("enabledProviders", (String) null));
                params.put("disabledProviders", request.params.getString("disabledProviders", (String) null));
                params.put("lang", request.params.getString("lang", (String) null));
                params.put("cid", request.params.getString("cid", (String) null));
                url = this.loginUiUrl(params);
                break;
            case login:
                // A provider token already in params, for example one stored by onActivityResult
                // after Facebook SSO, is sent with its expiration instead of the provider, client
                // and permission fields.
                String providerToken = request.params.getString("x_providerToken", (String) null);
                if (providerToken != null) {
                    params.put("x_providerToken", providerToken);
                    params.put("x_providerTokenExpiration", request.params.getString("x_providerTokenExpiration", (String) null));
                    url = this.loginUrl(params);
                } else {
                    // The lowercased provider name builds the key of its extra permissions, so
                    // provider "Facebook" reads "facebookExtraPermissions"; a missing provider
                    // gives the key "ExtraPermissions".
                    String provider = request.params.getString("provider", "").toLowerCase();
                    String extraPermissions = request.params.getString(provider + "ExtraPermissions", (String) null);
                    params.put("response_type", "token");
                    params.put("client_id", request.api.apiKey);
                    params.put("x_provider", request.params.getString("provider", (String) null));
                    params.put("x_secret_type", "oauth1");
                    params.put("x_cid", request.params.getString("cid", (String) null));
                    params.put("x_lang", request.params.getString("lang", (String) null));
                    // getBool is called without a default, so whatever it returns for an absent
                    // key is sent as the flag.
                    params.put("x_forceAuthentication", request.params.getBool("forceAuthentication"));
                    if (extraPermissions != null) {
                        params.put("x_extraPermissions", extraPermissions);
                    }
                    url = this.loginUrl(params);
                }
                break;
            case addConnection:
                // Same token check as the login case, but the resulting URL targets the
                // addConnection endpoint.
                providerToken = request.params.getString("x_providerToken", (String) null);
                if (providerToken != null) {
                    params.put("x_providerToken", providerToken);
                    params.put("x_providerTokenExpiration", request.params.getString("x_providerTokenExpiration", (String) null));
                    url = this.addConnectionUrl(params);
                } else {
                    String provider = request.params.getString("provider", "").toLowerCase();
                    String extraPermissions = request.params.getString(provider + "ExtraPermissions", (String) null);
                    params.put("oauth_token", request.api.getSession().getToken());
                    params.put("response_type", "token");
                    // getPerms defaults to 0 when the caller did not supply it.
                    params.put("getPerms", request.params.getInt("getPerms", 0));
                    params.put("x_provider", request.params.getString("provider", (String) null));
                    params.put("x_cid", request.params.getString("cid", (String) null));
                    params.put("x_lang", request.params.getString("lang", (String) null));
                    params.put("x_forceAuthentication", request.params.getBool("forceAuthentication"));
                    if (extraPermissions != null) {
                        params.put("x_extraPermissions", extraPermissions);
                    }
                    url = this.addConnectionUrl(params);
                }
                break;
        }
        return url;
    }

    /**
     * A null params gets a fresh object so the API key can still be attached; of the three
     * builders only this one adds apikey, while the login query carries the key as client_id.
     */
    final String loginUiUrl(RequestParams params) {
        if (params == null) {
            params = new RequestParams();
        }
        params.put("apikey", request.api.apiKey);
        return this.buildUrl(true, "socialize", "gs/mobile/loginui.aspx", params);
    }

    private String buildUrl(boolean isHttps, String subdomain, String path, RequestParams params) {
        StringBuilder b = new StringBuilder();
        if (isHttps) {
            b.append("https://");
        } else {
            b.append("http://");
        }
        b.append(subdomain);
        b.append(".");
        b.append(request.api.getDomain());
        b.append("/");
        b.append(path);
        if (params != null) {
            b.append("?");
            b.append(QueryEncoder.encode(params));
        }
        return b.toString();
    }

    /**
     * Resolves the intent to the package that would handle it, reads that package's signing
     * certificates and returns true only if one of them equals the fixed certificate string below.
     * It returns false when nothing resolves or the package cannot be found.
     */
    private static boolean isTrustedFacebookApp(Context context, Intent intent) {
        boolean isTrusted = false;
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        if (resolveInfo != null) {
            String packageName = resolveInfo.activityInfo.packageName;
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
                return isTrusted;
            }

            Signature[] signatures = packageInfo.signatures;
            // A single matching signature among several is enough to accept the package.
            for (Signature signature : signatures) {
                if (signature.toCharsString().equals("30820268308201d102044a9c4610300d06092a864886f70d0101040500307a310b3009060355040613025553310b3009060355040813024341311230100603550407130950616c6f20416c746f31183016060355040a130f46616365626f6f6b204d6f62696c653111300f060355040b130846616365626f6f6b311d301b0603550403131446616365626f6f6b20436f72706f72617469" +
                        "6f6e3020170d3039303833313231353231365a180f32303530303932353231353231365a307a310b3009060355040613025553310b3009060355040813024341311230100603550407130950616c6f20416c746f31183016060355040a130f46616365626f6f6b204d6f62696c653111300f060355040b130846616365626f6f6b311d301b0603550403131446616365626f6f6b20436f72706f726174" +
                        "696f6e30819f300d06092a864886f70d010101050003818d0030818902818100c207d51df8eb8c97d93ba0c8c1002c928fab00dc1b42fca5e66e99cc3023ed2d214d822bc59e8e35ddcf5f44c7ae8ade50d7e0c434f500e6c131f4a2834f987fc46406115de2018ebbb0d5a3c261bd97581ccfef76afc7135a6d59e8855ecd7eacc8f8737e794c60a761c536b72b11fac8e603f5da1a2d54a" +
                        "a103b8a13c0dbc10203010001300d06092a864886f70d0101040500038181005ee9be8bcbb250648d3b741290a82a1c9dc2e76a0af2f2228f1d9f9c4007529c446a70175c5a900d5141812866db46be6559e2141616483998211f4a673149fb2232a10d247663b26a9031e15f84bc1c74d141ff98a02d76f85b2c8ab2571b6469b232d8e768a7f7ca04f7abe4a775615916c07940656b58717457b42bd928a2")) {
                    return true;
                }
            }

            return isTrusted;
        }
        return isTrusted;
    }

    /**
     * Targets the ProxyAuth activity of package com.facebook.katana explicitly, passing the app id
     * and, when non-empty, the permissions as "scope". The launch happens only after
     * isTrustedFacebookApp accepts the resolved package, and true is returned only when
     * startActivityForResult did not throw, which tells onCreate whether to fall back to the
     * WebView.
     */
    private boolean startFacebookSso(String appId, String extraPermissions, Activity activity) {
        boolean didSucceed = false;
        Intent intent = new Intent();
        intent.setClassName("com.facebook.katana", "com.facebook.katana.ProxyAuth");
        intent.putExtra("client_id", appId);
        if (extraPermissions != null && extraPermissions.length() > 0) {
            intent.putExtra("scope", extraPermissions);
        }

        // Verify the resolved intent resolves to a trusted Facebook Application.
        if (isTrustedFacebookApp(request.api.context, intent)) {
            try {
                // The answer arrives later in onActivityResult under this request code.
                activity.startActivityForResult(intent, GSWebViewActivity.facebookRequestCode);
                didSucceed = true;
            } catch (ActivityNotFoundException e) {
                // Silently fail.
            }
        }

        return didSucceed;
    }

    private String loginUrl(RequestParams params) {
        return this.buildUrl(true, "socialize", "socialize.login", params);
    }

    private String addConnectionUrl(RequestParams params) {
        return this.buildUrl(true, "socialize", "socialize.addConnection", params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the Facebook SSO launch are handled here.
        if (requestCode == GSWebViewActivity.facebookRequestCode) {
            if (resultCode == RESULT_OK) {
                // Facebook SSO did not error.
                String result = data.getStringExtra("error");
                if (result == null) {
                    result = data.getStringExtra("error_type");
                }
                if (result != null) {
                    // Decide how to proceed based on error message received.
                    if (result.equals("service_disabled") || result.equals("AndroidAuthKillSwitchException")) {
                        // Facebook-side issue. Continue login in GS.
                        GSLogger.debug("FBSSO - Hosted auth currently disabled. Retrying dialog auth...");
                        // No token was stored on this path, so getLoginUrl takes the
                        // provider-dialog branch inside the WebView.
                        webView.loadUrl(getLoginUrl());
                    } else if (result.equals("access_denied") || result.equals("OAuthAccessDeniedException")) {
                        // User cancelled.
                        GSLogger.debug("FBSSO - Login canceled by user.");
                        this.finish();
                    } else {
                        // Notify client code of unknown error through callbacks.
                        GSLogger.error("FBSSO - Login failed %s", result);
                        // The same error code 500023 is reported here and in the
                        // cancelled-with-data branch below.
                        request.fireError(500023, "SSO Failed with error " + result, null);
                    }
                } else {
                    // Facebook SSO succeeded. Get access_token and expiration parameters.
                    String accessToken = data.getStringExtra("access_token");
                    String expirationTime = data.getStringExtra("expires_in");
                    if (accessToken != null) {
                        // Stored in request.params so the next getLoginUrl call sends it and takes
                        // the provider-token branch.
                        request.params.put("x_providerToken", accessToken);
                        // A missing or "0" expiry leaves x_providerTokenExpiration unset while the
                        // token is still used.
                        if (expirationTime != null && !expirationTime.equals("0")) {
                            try {
                                // Converts the relative lifetime to absolute seconds: expires_in
                                // "3600" read when the clock is at 1,000,000 s stores 1,003,600. A
                                // non-numeric value is dropped and the token is kept.
                                long expires = Long.parseLong(expirationTime);
                                long time = System.currentTimeMillis() / 1000;
                                request.params.put("x_providerTokenExpiration", expires + time);
                            } catch (NumberFormatException e) {
                                // Silently fail
                            }
                        }
                    }

                    // Load login url.
                    webView.loadUrl(getLoginUrl());
                }
            } else if (resultCode == RESULT_CANCELED) {
                // Facebook SSO returned an error to be handled by client code.
                if (data != null) {
                    // RESULT_CANCELED with data carries the error details to report to the
                    // request; without data it is treated as the user closing the dialog.
                    String error = data.getStringExtra("error");
                    int errorCode = data.getIntExtra("error_code", -1);
                    String failingUrl = data.getStringExtra("failing_url");
                    GSLogger.error("FBSSO - Login failed: error=%s, error_code=%s, url=%s", error, errorCode, failingUrl);
                    request.fireError(500023, error, null);
                } else {
                    // User canceled a dialog window
                    GSLogger.debug("FBSSO - Login canceled by user.");
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception thrown during setup finishes the activity instead of leaving a half-built
        // screen.
        try {
            super.onCreate(savedInstanceState);

            // Read the pending request id.
            Integer rid = getIntent().getIntExtra("rid", 0);
            // getIntExtra yields 0 when the extra is absent, so 0 is treated as no request id.
            if (rid != null && rid != 0) {
                // Find the pending request in GSLogger.
                request = (PendingRequest) GSLogger.pendingRequests.get(rid);
                // An unknown id finishes the activity before request is used anywhere else.
                if (GSLogger.pendingRequests == null || request == null) {
                    finish();
                    return;
                }

                // Save a reference to this Activity.
                request.activity = this;

                // Android requires requestFeature before content is added, so it must stay ahead
                // of addContentView below.
                getWindow().requestFeature(Window.FEATURE_PROGRESS);

                // Set the window title (or caption text)
                if (request.type == RequestType.showLoginUI) {
                    // A missing or empty captionText falls back to a fixed default title, for
                    // example "Sign In" for showLoginUI.
                    this.title = request.params.getString("captionText", (String) null);
                    if (this.title == null || this.title.length() == 0) {
                        this.title = "Sign In";
                    }
                } else if (request.type == RequestType.showAddConnectionsUI) {
                    this.title = request.params.getString("captionText", (String) null);
                    if (this.title == null || this.title.length() == 0) {
                        this.title = "Add a connection";
                    }
                } else {
                    // Login and addConnection use the provider's display name, or an empty title
                    // when none was given.
                    this.title = request.params.getString("providerDisplayName", "");
                }
                this.setTitle(title);

                // Set up the WebView.
                webView = new WebView(this);
                webView.setVerticalScrollBarEnabled(true);
                webView.setHorizontalScrollBarEnabled(true);
                // Page scripts reach DebugJsBridge under the name "WebViewDebug", in debuggable
                // builds only: the login pages are remote provider pages.
                if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    this.webView.addJavascriptInterface(new DebugJsBridge(this), "WebViewDebug");
                }
                // The WebView fills the whole window on both axes.
                this.addContentView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webView.setFocusable(true);
                webView.setWebChromeClient(new ChromeClient(this));
                // Both clients are built with this activity so that page events can reach it.
                webView.setWebViewClient(new ViewClient(this));

                // Begin Facebook SSO, if it applies.
                String provider = request.params.getString("provider", "");
                String facebookAppId = request.params.getString("facebookAppId", (String) null);
                // SSO is tried only for login or addConnection, provider "facebook" in any letter
                // case, and a supplied facebookAppId.
                if ((request.type == RequestType.login || request.type == RequestType.addConnection) &&
                        provider.toLowerCase().equals("facebook") &&
                        facebookAppId != null) {
                    // On a restart the SSO call was already made and its result is still pending,
                    // so the WebView is not loaded again.
                    if (savedInstanceState != null) {
                        // Do not load webView if SSO call has already been made (and this is an Activity restart).
                        return;
                    }
                    // When the launch fails, the code falls through to the WebView URL below.
                    ssoStarted = startFacebookSso(facebookAppId, request.params.getString("facebookExtraPermissions", (String) null), this);
                    if (ssoStarted) {
                        return;
                    }
                }

                // Fall back to WebView auth.
                webView.loadUrl(getLoginUrl());
            } else {
                // Without a pending request, don't know what callbacks to fire.
                finish();
            }
        } catch (Exception e) {
            // Close the activity on any failure.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // super.onDestroy runs first; the whole teardown is wrapped so that failures are
            // logged rather than thrown.
            super.onDestroy();

            if (webView != null) {
                // Stops any page load still running so it does not continue after the activity is
                // gone.
                webView.stopLoading();
            }

            // Clean up the pending request if it has no result when the activity finishes.
            if (isFinishing()) {
                // Only a real finish, not a configuration change, cancels the request, and only if
                // no result was ever set.
                if (request != null && request.getResult() == null) {
                    request.cancel();
                }
            }
        } catch (Exception e) {
            GSLogger.error(e);
        }
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.view.ZProgressBar;

import org.json.JSONObject;

/**
 * The event screen's answer to a sign-in state change (SignInHelper.signInInterface): shows or hides
 * the account views, refreshes the drawer and the site with the session cookie when signed in, closes
 * the real-time session and clears the cookies when signed out, then reloads the site. (Was type 0 of
 * the shrinker-merged ActivityJoinTask.)
 */
public final class EventSignInStateTask implements Runnable {
    public final EventActivity target;
    public final boolean connected;

    public EventSignInStateTask(EventActivity activity, boolean connected) {
        this.target = activity;
        this.connected = connected;
    }

    @Override
    public final void run() {
        EventActivity this_run = this.target;
        final boolean z = connected;
        int i3 = EventActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        this_run.onLoginStateChanged();
        // On connect, the data and web view are refreshed, the stored key goes to the
        // page, and the session cookie is set.
        if (z) {
            this_run.refreshData();
            this_run.initWebView();
            WebView webView = this_run.getBinding().webView;
            UserSession userPrefs = UserSession.UserPrefsInstance;
            String acsKey = AppContextProvider.getAppContext().getSharedPreferences("UserDetails", 0).getString("acs_key", "");
            Intrinsics.checkNotNull(acsKey);
            // the stored key is passed as a quoted JS string literal
            webView.evaluateJavascript("javascript: AppUtil.setAcsPrdCode(" + JSONObject.quote(acsKey) + ");", null);
            // 0 is View.VISIBLE, so the account views are shown.
            this_run.getBinding().header.accountView.setVisibility(0);
            this_run.getBinding().header.accountMenu.setVisibility(0);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.acceptCookie();
            // The session id cookie is set for the configured site URL. Third-party
            // cookies are then allowed for this WebView.
            cookieManager.setCookie(AppConfig.INSTANCE.getSiteUrl(), "X-ZE-SITE-SESSIONID=" + userPrefs.getAuthToken(), null);
            cookieManager.setAcceptThirdPartyCookies(this_run.getBinding().webView, true);
            // The real-time channel opens with the new site session, as sign-out closes it.
            WmsClient.INSTANCE.connect();
        } else {
            // On disconnect, the WmsClient session is closed, the account views are set to
            // View.GONE (8), and cookies are cleared.
            WmsClient.closeSession(WmsClient.INSTANCE);
            this_run.getBinding().header.accountView.setVisibility(8);
            this_run.getBinding().header.accountMenu.setVisibility(8);
            this_run.clearCookies();
        }
        // Both branches close the drawer and reload the page with the progress bar shown.
        this_run.closeDrawer();
        ZProgressBar bar = this_run.getBaseBinding().baseProgressBar;
        Intrinsics.checkNotNullExpressionValue(bar, "baseBinding.baseProgressBar");
        ViewVisibility.show(bar);
        this_run.reloadPage();
        ZProgressBar bar2 = this_run.getBaseBinding().baseProgressBar;
        Intrinsics.checkNotNullExpressionValue(bar2, "baseBinding.baseProgressBar");
        ViewVisibility.hide(bar2);
    }
}

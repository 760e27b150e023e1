package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.studymetro.attendee.R;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.ProfileMetas;
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse;
import com.zoho.backstage.view.ZProgressBar;
import com.zoho.backstage.view.ZTextView;

import org.json.JSONObject;

/**
 * One Runnable serves two screens. Type 0 drives EventActivity and any other value drives
 * UnifiedSessionJoinActivity. The target must match the type, or the cast throws
 * ClassCastException.
 */
public final class ActivityJoinTask implements Runnable {
    public final int type;
    public final BaseActivity target;
    public final boolean connected;

    public ActivityJoinTask(BaseActivity baseActivity, boolean z, int i) {
        type = i;
        target = baseActivity;
        connected = z;
    }

    @Override
    public final void run() {
        String name = null;
        int i2 = type;
        switch (i2) {
            case 0:
                EventActivity this_run = ((EventActivity) target);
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
                break;
            default:
                UnifiedSessionJoinActivity this_run2 = ((UnifiedSessionJoinActivity) target);
                final boolean z2 = connected;
                int i4 = UnifiedSessionJoinActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this_run2, "this$0");
                Context baseContext = this_run2.getBaseContext();
                Intrinsics.checkNotNullExpressionValue(baseContext, "this.baseContext");
                JoinSessionDetailsResponse joinSessionDetailsResponse = this_run2.joinDetails;
                // joinDetails must be set before this task runs, or this check throws.
                Intrinsics.checkNotNull(joinSessionDetailsResponse);
                String strB = LanguageStrings.getRoleName(baseContext, joinSessionDetailsResponse.getProfile(), this_run2.getRoles());
                // For one-to-one meetings the role label is hidden, but it is still tinted and
                // filled below.
                if (Intrinsics.areEqual(UserSession.UserPrefsInstance.getCurrentModule(), "ONE-ONE_MEETING")) {
                    ZTextView zTextView = this_run2.getBaseBinding().sessionCard.itemSessionCardRoleTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView, "baseBinding.activitySess…iew.itemSessionCardRoleTv");
                    ViewVisibility.hide(zTextView);
                }
                ZTextView zTextView2 = this_run2.getBaseBinding().sessionCard.itemSessionCardRoleTv;
                Intrinsics.checkNotNullExpressionValue(zTextView2, "baseBinding.activitySess…iew.itemSessionCardRoleTv");
                BindingAdapters.setTint(zTextView2, LanguageStrings.getRoleColor(this_run2, strB));
                BackstageDatabase backstageDatabaseC0 = this_run2.database.getDao();
                JoinSessionDetailsResponse joinSessionDetailsResponse2 = this_run2.joinDetails;
                Intrinsics.checkNotNull(joinSessionDetailsResponse2);
                ProfileMetas profileMetasQ1 = backstageDatabaseC0.getProfileMeta(joinSessionDetailsResponse2.getProfile());
                this_run2.getBaseBinding().sessionCard.profileView.setProfileMeta(profileMetasQ1);
                ZTextView zTextView3 = this_run2.getBaseBinding().sessionCard.nameTextView;
                // A missing profile meta leaves the name text null.
                if (profileMetasQ1 != null) {
                    name = profileMetasQ1.getName();
                }
                zTextView3.setText(name);
                this_run2.getBaseBinding().sessionCard.itemSessionCardRoleTv.setText(strB);
                // When not connected, a muted mic icon goes before the name. When connected, the
                // name's drawables are left as they are.
                if (!z2) {
                    this_run2.getBaseBinding().sessionCard.nameTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_mic_mute_filled, 0, 0, 0);
                    ZTextView zTextView4 = this_run2.getBaseBinding().sessionCard.itemSessionCardRoleTv;
                    Intrinsics.checkNotNullExpressionValue(zTextView4, "baseBinding.activitySess…iew.itemSessionCardRoleTv");
                    BindingAdapters.setTint(zTextView4, LanguageStrings.getRoleColor(this_run2, strB));
                    break;
                }
                break;
        }
    }
}

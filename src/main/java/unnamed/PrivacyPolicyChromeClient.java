/*
 * A WebChromeClient for the privacy policy screen that toggles two views on each progress report.
 * While progress is below 100 the web view stays hidden and the progress bar is shown. At exactly
 * 100 the web view is shown and the bar is hidden. The base class's handling runs first, and views
 * are read from the activity's binding on every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zoho.backstage.activity.PrivacyPolicyActivity;

public final class PrivacyPolicyChromeClient extends WebChromeClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyChromeClient(PrivacyPolicyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onProgressChanged(view, newProgress);
        PrivacyPolicyActivity host = this.activity;
        PrivacyPolicyActivity.Companion companion = PrivacyPolicyActivity.companion;
        WebView webView = host.getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.webView");
        // Within the usual 0 to 100 range, the two checks are exact opposites, so only one of the
        // two views is visible at a time.
        if (newProgress < 100) {
            ViewVisibility.hide(webView);
        } else {
            ViewVisibility.show(webView);
        }

        ProgressBar progressBar = this.activity.getBinding().progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        if (newProgress == 100) {
            ViewVisibility.hide(progressBar);
        } else {
            ViewVisibility.show(progressBar);
        }

    }
}

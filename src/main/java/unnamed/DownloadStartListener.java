/*
 * Download handler for two kinds of WebView, chosen by kind. A kind of 0 passes the request to
 * IFrameWebView.handleDownload, and any other value asks the user whether to open the URL in a
 * browser.
 */
package unnamed;

import androidx.core.text.HtmlCompat;
import android.text.Spanned;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.studymetro.attendee.R;
import com.zoho.backstage.customSection.embed.IFrameWebView;
import com.zoho.backstage.view.CustomWebView;

public final class DownloadStartListener implements DownloadListener {
    public final WebView webView;
    public final int kind;

    public DownloadStartListener(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        switch (kind) {
            case 0:
            IFrameWebView.handleDownload((IFrameWebView) webView, str, str2, str3, str4, j);
                break;
            default:

                // For non-zero kinds the view must be a CustomWebView, or the cast throws
                // ClassCastException.
                CustomWebView customWebView = (CustomWebView) webView;
                // A null URL, or one that ActivityUtils.isUrl rejects, shows no dialog and nothing
                // else happens.
                if (str != null && (ActivityUtils.isUrl(str) ? str : null) != null) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(customWebView.getContext());
                    String string = customWebView.getContext().getString(R.string.open_url_in_browser, str);
                    // The string resource is formatted with the URL and read as legacy-mode HTML,
                    // so markup in it renders in the dialog.
                    Spanned message = HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_LEGACY);
                    builder.setMessage(message);
                    DialogStyling.withColor(builder.setPositiveButton(R.string.yes, new OpenUrlClickListener(customWebView, str)).setNegativeButton(R.string.no, DialogCancelListener.INSTANCE).show());

                }
                break;
        }

    }
}

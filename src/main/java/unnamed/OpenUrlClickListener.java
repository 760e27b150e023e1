package unnamed;

import android.content.DialogInterface;
import android.webkit.WebView;

/**
 * The "yes" button of the dialog that asks whether to open a web view's link in a browser: opens
 * the link in the app that handles it, started from the web view's context.
 */
public final class OpenUrlClickListener implements DialogInterface.OnClickListener {
    public final WebView webView;
    public final String url;

    public OpenUrlClickListener(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        JoinDialogs.openLink(this.webView.getContext(), this.url);
    }
}

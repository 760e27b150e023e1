/*
 * Drives page loading in a CustomWebView. It toggles the view's pageLoaded flag and loader spinner
 * at page start and finish, and injects a script that clears one body background color. It cancels
 * loads on SSL errors and replaces the page with an empty load when the main frame fails. Link
 * navigation checks pageLoaded, user gestures and redirects to decide whether a URL goes to
 * JoinDialogs.openLink instead of loading in place.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zoho.backstage.view.CustomWebView;

public final class CustomWebViewClient extends WebViewClient {
    public final CustomWebView webView;

    public CustomWebViewClient(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Marks the page as loaded; shouldOverrideUrlLoading reads this flag to tell navigation
        // during a load from navigation after it.
        this.webView.pageLoaded = true;
        super.onPageFinished(view, url);
        // The body's inline background becomes fully transparent only when it is exactly the
        // rgb(14, 14, 14) string; any other color, or a color set by a stylesheet rather than the
        // style attribute, is left as is.
        this.webView.loadUrl("javascript:(function() { var element = document.getElementsByTagName(\"body\")[0];if(element.style.backgroundColor == \"rgb(14, 14, 14)\"){console.log(\"element.style.backgroundColor matches\");element.style.backgroundColor = \"rgba(255, 255, 255, 0)\";}})()");
        // The loader is optional; a null one is skipped here and in onPageStarted.
        ProgressBar loader = this.webView.getLoader();
        if (loader != null) {
            ViewVisibility.hide(loader);
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Cleared on each new load, so in the String overload redirects and navigation before
        // onPageFinished stay inside the WebView.
        this.webView.pageLoaded = false;
        ProgressBar loader = this.webView.getLoader();
        if (loader != null) {
            ViewVisibility.show(loader);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Cancelling aborts the load on any certificate error instead of proceeding.
        handler.cancel();
    }

    @Override
    @TargetApi(23)
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are handled; errors for subresources such as images or scripts
        // fall through with no action.
        if (request != null && request.isForMainFrame()) {
            Integer errorCode = error != null ? Integer.valueOf(error.getErrorCode()) : null;
            String message = "iframe url load error code: " + errorCode + ", description: " + String.valueOf(error != null ? error.getDescription() : null);
            Log.e("CustomWebViewClient", message, new Exception(message));
            JoinDialogs.logEvent(new Pair<>("url", request.getUrl()));
            // Loads an empty URL in place of the failed page.
            this.webView.loadUrl("");
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // While a page is still loading, returning false lets the WebView follow the URL itself,
        // so redirects during a load are not handed off.
        if (!this.webView.pageLoaded) {
            return false;
        }
        // After load, a valid URL is passed to openLink, and true stops the WebView from loading
        // it; null or invalid URLs load normally.
        if (url != null && URLUtil.isValidUrl(url)) {
            Context context = this.webView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            JoinDialogs.openLink(context, url);
            return true;
        }
        return false;
    }

    @Override
    @TargetApi(21)
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (request == null) {
            return false;
        }
        // Navigation not started by a user gesture stays inside the WebView.
        if (!request.hasGesture()) {
            return false;
        }
        // isRedirect exists only from API 24; older versions fall back to the pageLoaded flag to
        // keep redirects during a load in place.
        if (Build.VERSION.SDK_INT >=
                24) {
            if (request.isRedirect()) {
                return false;
            }
        } else if (!this.webView.pageLoaded) {
            return false;
        }
        // Same decision as the String overload: a valid URL goes to openLink and returns true,
        // anything else returns false.
        if (request.getUrl() != null) {
            String uri = request.getUrl().toString();
            if (uri != null) {
                if (URLUtil.isValidUrl(uri)) {
                    Context context = this.webView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    JoinDialogs.openLink(context, uri);
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}

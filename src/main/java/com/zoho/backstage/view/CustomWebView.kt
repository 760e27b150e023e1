package com.zoho.backstage.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.ProgressBar
import unnamed.AppConfig
import unnamed.CustomWebViewClient
import unnamed.DownloadStartListener
import unnamed.JoinDialogs

/**
 * The web view that shows an event's site. It runs the site's JavaScript (the app drives the site
 * through `window.AppUtil`), keeps its own [CustomWebViewClient], and shows [loader] while a page
 * loads. [pageLoaded] tells the client whether the current page has finished loading.
 */
class CustomWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle,
) : WebView(context, attrs, defStyleAttr) {

    /** True once the current page has finished loading; set by [CustomWebViewClient]. */
    @JvmField
    var pageLoaded: Boolean = false

    /** The progress bar shown while a page loads, if the screen has one. */
    var loader: ProgressBar? = null

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = CustomWebViewClient(this)
        // A file the site offers asks whether to open its address in a browser.
        setDownloadListener(DownloadStartListener(this, 1))
    }

    /**
     * Opens [url]: a page of the site ([AppConfig.getSiteUrl]) loads here, any other address goes
     * to the app that handles it, started from [activity].
     */
    fun openPage(activity: Activity, url: String) {
        val siteHost = Uri.parse(AppConfig.getSiteUrl()).authority
        if (Uri.parse(url).authority == siteHost) {
            loadUrl(url)
        } else {
            JoinDialogs.openLink(activity, url)
        }
    }
}

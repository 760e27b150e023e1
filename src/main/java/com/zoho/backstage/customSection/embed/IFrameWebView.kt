package com.zoho.backstage.customSection.embed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A web view that shows a custom section's embedded page (an iframe). Files the page offers for
 * download are opened outside the app (see [handleDownload]).
 */
class IFrameWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    companion object {
        /** Loads the embedded page again. */
        @JvmStatic
        fun refresh(view: IFrameWebView) {
            view.reload()
        }

        /** The page's filter test: the callback's answer for the value. */
        @JvmStatic
        fun testCallback(callback: Function1<Any?, Any?>, value: Any?): Boolean = callback(value) as Boolean

        /** Hands a download the page started to an app that can open its URL. */
        @JvmStatic
        fun handleDownload(
            view: IFrameWebView,
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimeType: String?,
            contentLength: Long,
        ) {
            if (url.isNullOrEmpty()) return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(view.context.packageManager) != null) {
                view.context.startActivity(intent)
            }
        }
    }
}

/*
 * Sends every link a WebView tries to load through one method that can be overridden. Web pages
 * stay in the view, and other schemes go to UrlOpener.
 */
package unnamed

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A web view's client that hands each link the page opens to [shouldOverrideUrlLoading2]: links
 * other than web pages (app links, tel:, mailto:, ...) go to the app's link opener there.
 */
open class BaseWebViewClient : WebViewClient() {
    /**
     * When the request is null, the url is null and the redirect flag is false.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrlLoading2(view, request?.url?.toString(), request?.isRedirect == true)

    /** True when the link was handled here; false leaves it to the caller. */
    open fun shouldOverrideUrlLoading2(view: WebView?, url: String?, isRedirect: Boolean): Boolean {
        // The scheme is the text before the first colon, lowercased, so "TEL:123" gives "tel". A
        // url without a colon gives "" and stays in the view; a null url returns false.
        val scheme = url?.substringBefore(':', "")?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme.isEmpty()) return false
        UrlOpener.openUrl(url)
        // Returning true stops the WebView from loading the link itself.
        return true
    }
}

/*
 * Two page-load callbacks for one listener; the view and the URL may each be null.
 */
package unnamed

import android.webkit.WebView

/** Told when a web view's page starts and finishes loading. */
interface WebStateCallback {
    fun onPageStarted(view: WebView?, url: String?)

    fun onPageFinished(view: WebView?, url: String?)
}

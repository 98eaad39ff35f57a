/*
 * Helpers around a WebView: running script, reading a bundle value once, and finding the hosting
 * fragment.
 */
package unnamed

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.web.presentation.GlobalWebViewFragment

/** Runs a script ("javascript:...") in the page of the web view, if there is one. */
fun callJS(webView: WebView?, script: String) {
    // evaluateJavascript takes bare script, so a leading "javascript:" is dropped; a null view
    // does nothing.
    webView?.evaluateJavascript(script.removePrefix("javascript:"), null)
}

/** The string under the key, which the bundle then no longer holds. */
fun Bundle.getStringAndDrop(key: String): String? = getString(key).also { remove(key) }

object WebViewUtils {
    /** The web screen that shows the web view, or null when it is shown elsewhere. */
    fun findWebViewFragment(webView: WebView?): GlobalWebViewFragment? =
        webView?.let { runCatching { FragmentManager.findFragment<Fragment>(it) }.getOrNull() as? GlobalWebViewFragment }
}

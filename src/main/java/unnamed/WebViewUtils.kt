package unnamed

import android.os.Bundle
import android.webkit.WebView

/** Runs a script ("javascript:...") in the page of the web view, if there is one. */
fun callJS(webView: WebView?, script: String) {
    webView?.evaluateJavascript(script.removePrefix("javascript:"), null)
}

/** The string under the key, which the bundle then no longer holds. */
fun Bundle.getStringAndDrop(key: String): String? = getString(key).also { remove(key) }

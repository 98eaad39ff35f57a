/*
 * Defines how a web layer's page reports back to the app. WebActionCallback has no-op defaults,
 * WebFragmentParams carries one callback and is built through its Builder, and callJS runs script
 * in a page.
 */
package unnamed

import android.webkit.WebView

/** What a web layer's page tells the app: a function whose result the app should fetch, and each finished load. */
interface WebActionCallback {
    fun onTripFnName(webView: WebView, fnName: String) {}

    fun onTripLoadFinish(webView: WebView) {}
}

/** How a web layer is opened: the callback its page talks to. */
class WebFragmentParams private constructor(val actionCallback: WebActionCallback?) {
    class Builder {
        private var actionCallback: WebActionCallback? = null

        /**
         * A null callback is accepted and leaves the built params without one.
         */
        fun setActionCallback(callback: WebActionCallback?) = apply { actionCallback = callback }

        fun build() = WebFragmentParams(actionCallback)
    }
}

/** Calls a page's script. */
object WebJsBridge {
    /** Runs script (a call such as {@code tripHotel.openCity('D')}) and hands its result (as JSON) to onResult. */
    @JvmStatic
    @JvmOverloads
    fun callJS(webView: WebView, script: String?, onResult: ((String) -> Unit)? = null) {
        // A null or empty script does nothing; when onResult is null the script still runs and its
        // result is dropped.
        if (script.isNullOrEmpty()) return
        webView.evaluateJavascript(script) { value -> onResult?.invoke(value) }
    }
}

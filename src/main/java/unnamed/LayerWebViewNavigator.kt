/*
 * Opens pages for the current screen in three ways. One passes the url to UrlOpener. One uses a
 * full-screen dialog holding a WebView that reports page loads and page calls to a callback. One
 * adds the app's web screen through NavigationHelper. The dialog and web-screen paths take the
 * activity from the application's sActivityContext and do nothing when it is null.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.minolio.base.SsgApplication
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.constants.WebViewInfo

/** Opens web pages as layers over the current screen. */
class LayerWebViewNavigator {
    companion object {
        fun addLayerWebViewFragment(webViewInfo: WebViewInfo, bundle: Bundle?) {
            // Only the url inside webViewInfo is passed on to UrlOpener.
            UrlOpener.openUrl(webViewInfo.urlInfo.url)
        }

        fun addLayerWebViewFragment(url: String?, bundle: Bundle?) = addLayerWebViewFragment(WebViewInfo(url), bundle)

        /**
         * Opens url in a web layer over the current screen whose page talks to the app: each load
         * it finishes, and each function name it hands to the app's "tripApp" object, go to the
         * params' callback.
         */
        fun addWebViewFragment(url: String?, bundle: Bundle?, params: WebFragmentParams) {
            val activity = SsgApplication.sActivityContext ?: return
            // A full-screen dialog with no title bar holds the WebView, so the page covers the
            // current screen.
            val dialog = Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
            val webView = WebView(activity)
            val callback = params.actionCallback
            webView.settings.javaScriptEnabled = true
            // The object is added before loadUrl because a page sees an injected object only from
            // its next load on.
            webView.addJavascriptInterface(object {
                @JavascriptInterface
                fun fnName(name: String) {
                    // Page calls arrive on a WebView background thread, so the callback is posted
                    // to the view's UI thread.
                    webView.post { callback?.onTripFnName(webView, name) }
                }
            }, "tripApp")
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, loaded: String?) {
                    callback?.onTripLoadFinish(view)
                }
            }
            dialog.setContentView(webView)
            dialog.show()
            // A null url loads an empty string.
            webView.loadUrl(url.orEmpty())
        }

        /** Opens the page in the app's web screen, set up as config says. */
        fun addWebViewFragment(webViewInfo: WebViewInfo, bundle: Bundle?, config: WebViewRequestConfig?) {
            SsgApplication.sActivityContext?.let { NavigationHelper.addScreen(it, GlobalWebViewFragment.newInstance(webViewInfo, bundle, config)) }
        }

        fun addFullWebViewFragment(url: String?) = addWebViewFragment(WebViewInfo(url), null, null)
    }
}

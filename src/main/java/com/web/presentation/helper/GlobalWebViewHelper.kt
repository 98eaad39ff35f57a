/*
 * Configures a WebView and forwards its page start and finish events to the callback held in a
 * field. The client installed by init reads that field at each event, so setStateCallback works
 * whether it is called before or after init. With no callback, events are dropped.
 */
package com.web.presentation.helper

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.web.presentation.constants.WebViewInfo
import unnamed.WebStateCallback

/** Sets up a web view of the app's pages: scripts and storage on, zoom as the info says, page events to the callback. */
class GlobalWebViewHelper {
    private var stateCallback: WebStateCallback? = null

    fun init(webView: WebView, info: WebViewInfo, fragment: Fragment) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Pinch zoom follows the info, but the on-screen zoom buttons stay hidden even when zoom
        // is on.
        webView.settings.setSupportZoom(info.isZoomable())
        webView.settings.builtInZoomControls = info.isZoomable()
        webView.settings.displayZoomControls = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                stateCallback?.onPageStarted(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                stateCallback?.onPageFinished(view, url)
            }
        }
    }

    fun setStateCallback(callback: WebStateCallback?) {
        stateCallback = callback
    }
}

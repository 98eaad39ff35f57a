/*
 * Builds a web screen in code: a horizontal bar with a Back label and a title, over a
 * GlobalWebView that takes the rest of the height. newInstance stores the URL, an optional forced
 * title and the zoom flag in the arguments. onCreateView reads them back into a WebViewInfo and
 * hands the view, the info and the fragment to a GlobalWebViewHelper with any state callback. It
 * then loads the URL. LayoutHelper lets other code hide or show the bar once the view exists.
 */
package com.web.presentation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.minolio.base.presentation.BaseFragment
import com.web.presentation.constants.WebViewInfo
import com.web.presentation.helper.GlobalWebViewHelper
import com.web.presentation.view.GlobalWebView
import unnamed.NavigationHelper
import unnamed.WebViewRequestConfig

/** The app's web screen: a page under a bar with Back and the title. */
class GlobalWebViewFragment : BaseFragment() {
    /** Held in a field, as it is no argument: a screen rebuilt from its arguments has none. */
    private var requestConfig: WebViewRequestConfig? = null
    private var bar: View? = null
    val layoutHelper = LayoutHelper()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A missing zoom argument reads as false, so the page is zoomable only when newInstance
        // stored true.
        val info = WebViewInfo(arguments?.getString(KEY_URL)).apply { setZoomable(arguments?.getBoolean(KEY_ZOOM) == true) }
        val title = TextView(context).apply {
            // With no forced title stored, the bar shows the page URL instead.
            text = arguments?.getString(KEY_TITLE) ?: info.urlInfo.url
            setPadding(24, 24, 24, 24)
        }
        val back = TextView(context).apply {
            text = "Back"
            setPadding(24, 24, 24, 24)
            setOnClickListener { NavigationHelper.back(activity) }
        }
        bar = LinearLayout(context).apply {
            addView(back)
            addView(title)
        }
        val webView = GlobalWebView(context)
        GlobalWebViewHelper().apply {
            init(webView, info, this@GlobalWebViewFragment)
            setStateCallback(requestConfig?.stateCallback)
        }
        // Nothing is loaded when the URL argument is missing.
        info.urlInfo.url?.let { webView.loadUrl(it) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            // A clickable root with a white background takes the touches and covers whatever lies
            // beneath the screen.
            isClickable = true
            addView(bar)
            // Height 0 with weight 1 gives the page all the height the bar leaves.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /** Shows or hides the screen's bar, which is both its GNB and its app bar. */
    inner class LayoutHelper {
        fun onChangeGnbVisibility(visible: Boolean) {
            bar?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        fun onChangeAppBarVisibility(url: String?, visible: Boolean) = onChangeGnbVisibility(visible)
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_TITLE = "forceTitle"
        private const val KEY_ZOOM = "zoomable"

        @JvmStatic
        fun newInstance(info: WebViewInfo, bundle: Bundle?, config: WebViewRequestConfig?) = GlobalWebViewFragment().apply {
            // A given bundle is itself filled with the three keys and becomes the arguments;
            // without one, a fresh bundle is used.
            arguments = (bundle ?: Bundle()).apply {
                putString(KEY_URL, info.urlInfo.url)
                info.getForceTitle()?.let { putString(KEY_TITLE, it) }
                putBoolean(KEY_ZOOM, info.isZoomable())
            }
            requestConfig = config
        }
    }
}

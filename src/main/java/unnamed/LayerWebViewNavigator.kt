package unnamed

import android.os.Bundle
import com.minolio.base.SsgApplication
import com.web.presentation.GlobalWebViewFragment
import com.web.presentation.constants.WebViewInfo

/** Opens web pages as layers over the current screen. */
class LayerWebViewNavigator {
    companion object {
        fun addLayerWebViewFragment(webViewInfo: WebViewInfo, bundle: Bundle?) {
            UrlOpener.openUrl(webViewInfo.urlInfo.url)
        }

        fun addLayerWebViewFragment(url: String?, bundle: Bundle?) = addLayerWebViewFragment(WebViewInfo(url), bundle)

        /** Opens the page in the app's web screen, set up as config says. */
        fun addWebViewFragment(webViewInfo: WebViewInfo, bundle: Bundle?, config: WebViewRequestConfig?) {
            SsgApplication.sActivityContext?.let { NavigationHelper.addScreen(it, GlobalWebViewFragment.newInstance(webViewInfo, bundle, config)) }
        }

        fun addFullWebViewFragment(url: String?) = addWebViewFragment(WebViewInfo(url), null, null)
    }
}

package unnamed

import android.os.Bundle
import com.web.presentation.constants.WebViewInfo

/** Opens web pages as layers over the current screen. */
class LayerWebViewNavigator {
    companion object {
        fun addLayerWebViewFragment(webViewInfo: WebViewInfo, bundle: Bundle?) {
            UrlOpener.openUrl(webViewInfo.urlInfo.url)
        }

        fun addLayerWebViewFragment(url: String?, bundle: Bundle?) = addLayerWebViewFragment(WebViewInfo(url), bundle)
    }
}

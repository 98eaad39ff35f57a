/*
 * Holder wrapping an inflated WebView, with URL loading and pinch-zoom reset. Bound String data is
 * ignored, so content arrives only through loadUrl.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView

class InnerWebViewHolder(parent: ViewGroup, property: ReactingLogger.ReactingProperty):
    BaseBindingHolder<ItemWebviewBinding, String, DetailItemListener, DetailItemEvent>(ItemWebviewBinding.inflate(getInflater(parent),parent,false),property){
    private val pinchZoomHelper = PinchZoomHelper(getBinding().vWebView)
    override fun onDataChanged(data: String, position: Int) {}
    fun loadUrl(url: String) { getBinding().vWebView.loadUrl(url) }
    fun getWebView(): WebView = getBinding().vWebView
    fun resetPinchZoom() { pinchZoomHelper.setDefaultZoom() }
}

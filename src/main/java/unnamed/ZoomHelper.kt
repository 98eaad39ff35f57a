/*
 * Resets a view's zoom: any view returns to unit scale, and a WebView also loses pinch zoom.
 */
package unnamed

import android.view.View
import android.webkit.WebView

/** The zoom of a view that shows a page or an image. */
class ZoomHelper(private val view: View) {
    /** Shows the content at its own size: a page without pinch zoom, an image unscaled. */
    fun setDefaultZoom() {
        if (view is WebView) {
            view.settings.setSupportZoom(false)
            // textZoom is a percentage, so 100 leaves text at its normal size.
            view.settings.textZoom = 100
        }
        view.scaleX = 1f
        view.scaleY = 1f
    }
}

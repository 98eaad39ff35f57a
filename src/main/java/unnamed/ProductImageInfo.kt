/*
 * Clears the history's product image by setting its url to null.
 */
package unnamed

/** The product image the app bar shows for the history. */
object ProductImageInfo {
    @JvmStatic
    fun initHistoryProductImageInfo() {
        HistoryUtil.setHistoryProductImageUrl(null)
    }
}

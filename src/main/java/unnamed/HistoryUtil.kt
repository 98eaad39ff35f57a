/*
 * Holds the latest history image URL and posts UPDATE_HISTORY_THUMBNAIL on every set, even when
 * the URL is unchanged.
 */
package unnamed

/** The products the user viewed last; the app bar shows the image of the latest. */
object HistoryUtil {
    private var latestImageUrl: String? = null

    @JvmStatic
    fun getHistoryProductImageUrl(): String? = latestImageUrl

    @JvmStatic
    fun setHistoryProductImageUrl(url: String?) {
        latestImageUrl = url
        EventBus.get().send("UPDATE_HISTORY_THUMBNAIL")
    }
}

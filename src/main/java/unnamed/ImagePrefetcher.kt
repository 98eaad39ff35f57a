/*
 * PrefetchAdapter and PrefetchItem describe what a list offers. ImagePrefetcher takes an item's
 * image URL and, unless it is null or empty, hands it to ImageLoader.prefetch, which does nothing
 * before init.
 */
package unnamed

/** An adapter whose items may hold images worth fetching before they come into view. */
interface PrefetchAdapter {
    fun getPrefetchCandidateItem(position: Int): Any?
}

/** An item with an image. */
interface PrefetchItem {
    fun getItemImgUrl(): String?
}

/** Fetches the images of items into the image cache before they are shown. */
object ImagePrefetcher {
    @JvmStatic
    fun prefetch(item: PrefetchItem) {
        item.getItemImgUrl()?.takeIf { it.isNotEmpty() }?.let { ImageLoader.prefetch(it) }
    }
}

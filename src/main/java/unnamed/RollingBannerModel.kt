/*
 * Holds the banner pages and their image ratio for the pager adapter.
 */
package unnamed

/** The pages a rolling banner shows; a pager position maps onto them round and round. */
class RollingBannerModel {
    var dataList: List<RollingBannerItem> = emptyList()
    var imageRatio: Float = 0f

    val count: Int
        get() = dataList.size

    /**
     * Wraps by count: with 3 banners position 4 gives index 1. An empty list divides by zero, so
     * it is only called while count > 0.
     */
    fun getCurrentItem(position: Int): RollingBannerItem = dataList[position % count]
}

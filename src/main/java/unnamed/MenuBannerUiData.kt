/*
 * Wraps a BannerList for display, and rowOf turns a list of banners into a row with an optional
 * cap.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList

/** One banner of a menu banner row, with the tap log it sends. */
class MenuBannerUiData(val origin: BannerList) {
    val bannerId: String?
        get() = origin.id

    var logData: ReactingLogData? = null

    companion object {
        /** The banners as a row, or null when there are none. */
        fun rowOf(banners: List<BannerList>?, maxCount: Int = Int.MAX_VALUE): List<MenuBannerUiData>? =
            banners?.take(maxCount)?.map { MenuBannerUiData(it) }?.takeIf { it.isNotEmpty() }
    }
}

/*
 * Maps each trip link banner to a CtgList cell, keeping their order; a null or empty list gives
 * null.
 */
package unnamed

import com.minolio.base.data.entity.BannerList
import com.minolio.base.domain.entity.CtgList

object TripCategoryMapper {
    /** The trip links as category cells, or null when there are none. */
    fun getTripCegoryUiData(banners: List<BannerList>?): ArrayList<CtgList>? =
        banners?.mapTo(ArrayList()) { CtgList(it) }?.takeIf { it.isNotEmpty() }
}

/*
 * Wraps a BannerList with mutable display settings set after construction; only origin takes part
 * in equality.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TEmImageBannerUiData(
    val origin: BannerList,
) {
    var isAd = false
    var mainTitle: String? = null
    var subTitle: String? = null
    var hasBottomMargin = false
    var ratio = 1f
}

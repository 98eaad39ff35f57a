/*
 * Keeps the banner row's entries and exposes the first one's origin entity, null for an empty row.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

/** Advertising banners shown one after another; the first is on top when the row appears. */
class AnimationBannerUiData(val bannerList: List<MenuBannerUiData>) {
    val topOriginBannerList: BannerList?
        get() = bannerList.firstOrNull()?.origin
}

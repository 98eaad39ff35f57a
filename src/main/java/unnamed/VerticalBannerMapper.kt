/*
 * Turns banner lists into menu banner rows, leaving all the work to MenuBannerUiData.rowOf.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

object VerticalBannerMapper {
    fun getVerticalBanner(banners: List<BannerList>?): List<MenuBannerUiData>? = MenuBannerUiData.rowOf(banners)
}

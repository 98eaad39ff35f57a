/*
 * Turns banner lists into menu banner rows by handing them to MenuBannerUiData.rowOf.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

object AllServiceMapper {
    fun getAllServiceUiData(banners: List<BannerList>?): List<MenuBannerUiData>? = MenuBannerUiData.rowOf(banners)
}

/*
 * Passes banner lists, null included, straight to MenuBannerUiData.rowOf and returns whatever it
 * builds.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

object ShopBannerMapper {
    fun getShopBannerUiData(banners: List<BannerList>?): List<MenuBannerUiData>? = MenuBannerUiData.rowOf(banners)
}

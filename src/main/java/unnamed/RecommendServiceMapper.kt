/*
 * Hands the banners to MenuBannerUiData.rowOf and returns its rows unchanged.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

object RecommendServiceMapper {
    fun getRecommendServiceUiData(banners: List<BannerList>?): List<MenuBannerUiData>? = MenuBannerUiData.rowOf(banners)
}

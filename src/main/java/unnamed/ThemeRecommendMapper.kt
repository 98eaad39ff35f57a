/*
 * Maps theme banners to menu banner rows by delegating to MenuBannerUiData.rowOf.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

object ThemeRecommendMapper {
    /** The theme banners, at most maxCount of them, or null when there are none. */
    fun getThemeRecommendUiDta(banners: List<BannerList>?, maxCount: Int): List<MenuBannerUiData>? =
        MenuBannerUiData.rowOf(banners, maxCount)
}

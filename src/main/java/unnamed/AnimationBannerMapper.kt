/*
 * Wraps the row MenuBannerUiData.rowOf builds from the banners, giving null when it gives null.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

object AnimationBannerMapper {
    fun getAnimationBannerUiData(banners: List<BannerList>?): AnimationBannerUiData? =
        MenuBannerUiData.rowOf(banners)?.let { AnimationBannerUiData(it) }
}

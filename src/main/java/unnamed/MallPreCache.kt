/*
 * Prefetches the banner images of a mall's tabs so they are already cached when the mall is
 * opened.
 */
package unnamed

import com.minolio.base.infrastructure.DisplayMall

/**
 * Warms what the first page of a mall needs before it is selected: the image of each tab that
 * shows one is fetched into the cache.
 */
object MallPreCache {
    @JvmStatic
    fun preCache(displayMall: DisplayMall) {
        // An unknown siteNo gives no site list, so nothing is fetched; tabs whose banrImgNm is
        // null or empty are skipped.
        SiteListProvider.getSiteList(displayMall.siteNo)?.menuList?.forEach { menu ->
            menu.banrImgNm?.takeIf { it.isNotEmpty() }?.let { ImageLoader.prefetch(it) }
        }
    }
}

/*
 * Chooses between the wide and square banner layouts by the width-to-height ratio of the first
 * banner that gives a usable image size.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

/** How the list of all banners shows their images. */
object BannerImageTypes {
    /** Images as wide as twice their height or wider. */
    const val WIDE = 0

    /** Images of about square shape. */
    const val SQUARE = 1

    /** The type that fits the banners' images, judged by the first banner giving its size; WIDE when none does. */
    @JvmStatic
    fun getBannerCollectionImageType(banners: List<BannerList>?): Int {
        // Banners without a readable size are skipped; a null list, an empty list, or a list with
        // no size at all gives WIDE.
        val ratio = banners.orEmpty().firstNotNullOfOrNull { ratioOf(it) } ?: return WIDE
        // The threshold is 1.5. For example, 750x400 gives 1.875, which is WIDE, and 600x500 gives
        // 1.2, which is SQUARE.
        return if (ratio >= 1.5f) WIDE else SQUARE
    }

    /** The width to height ratio of the image, or null when the banner gives no size. */
    @JvmStatic
    fun ratioOf(banner: BannerList): Float? {
        val width = banner.imgWidth?.toFloatOrNull() ?: return null
        // A zero or negative height gives null, so the division below never divides by zero. A
        // width of 0 gives ratio 0, which is SQUARE.
        val height = banner.imgHeight?.toFloatOrNull()?.takeIf { it > 0f } ?: return null
        return width / height
    }
}

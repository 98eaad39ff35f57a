/*
 * Copies only the image, the link and a combined title into a new BannerList; every other field
 * keeps its default.
 */
package unnamed

import com.minolio.base.data.entity.BannerList

/** Builds the brand mall's top banner of a brand's product list from the brand's image banner. */
class BrandBannerBuilder {
    companion object {
        /** The banner's image and link under the brand's title (its main title, then its description). */
        fun buildBrandTopBanner(banner: BannerList): BannerList = BannerList().apply {
            imgFileNm = banner.imgFileNm
            lnkdUrl = banner.lnkdUrl
            // Null or empty parts are dropped. A title "A" and a description "B" give "A\nB"; if
            // both are empty, the result is "".
            maiTitleNm1 = listOfNotNull(banner.mainTitle01, banner.banrDesc).filter { it.isNotEmpty() }.joinToString("\n")
        }
    }
}

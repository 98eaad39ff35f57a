package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList

/** The mall's category menu: its categories, the stores and trip links, and the banner areas. */
class MallMenuData(
    var ctgList: MallMenu? = null,
    var starfieldList: ArrayList<StarFieldData>? = null,
    var tripList: ArrayList<BannerList>? = null,
    var banrList: BanrList? = null
) {
    /** The banner areas below the categories; each may be missing. */
    class BanrList(
        var specialBanner: SpecialBanner? = null,
        var recommServiceBanner: BannerGroup? = null,
        var allServiceBanner: BannerGroup? = null,
        var themeRecommandList: List<BannerList>? = null,
        var shopBannerList: List<BannerList>? = null
    )

    /** The special area: advertising banners above shopping banners, under one title. */
    class SpecialBanner(
        var titleNm: String? = null,
        var specialAdBannerList: List<BannerList>? = null,
        var specialShoppingBannerList: List<BannerList>? = null
    )

    /** A titled row of banners. */
    class BannerGroup(
        var titleNm: String? = null,
        var banrList: List<BannerList>? = null
    )
}

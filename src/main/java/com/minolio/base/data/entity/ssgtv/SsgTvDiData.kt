package com.minolio.base.data.entity.ssgtv

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import unnamed.CategoryData

/**
 * An answer of the TV page's requests, each filling its part: the title and sub tabs (main), a
 * page of videos (brocList, with hasNext), the live broadcasts, the categories of a sub tab, the
 * broadcasts whose alarm is on (pushList) and the live campaign banners.
 */
class SsgTvDiData(
    val titleUnit: SsgTvTitleUnit? = null,
    val subTabList: ArrayList<SsgTvSubTabItemDiData>? = null,
    val brocList: ArrayList<BannerList>? = null,
    val hasNext: String? = null,
    val liveList: ArrayList<BannerList>? = null,
    val categoryList: ArrayList<CategoryData>? = null,
    val pushList: ArrayList<String>? = null,
    val campaign: SsgLiveCampaignBanner? = null
)

package com.minolio.base.data.entity.common.planshopdetail

import com.minolio.base.data.entity.BannerList

/**
 * Header of a plan shop: the basic title template or an HTML view, top banners and the group's
 * other plan shops.
 */
class PlanShopInfo(
    val dispCmptId: String? = null,
    val useBasicTemplate: Boolean = false,
    val basicTemplate: BannerList? = null,
    val htmlViewUrl: String? = null,
    val topBannerList: ArrayList<BannerList>? = null,
    val groupPlanShopList: ArrayList<GroupPlanShop>? = null
)

package com.minolio.base.data.entity.common.planshopdetail

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo

/**
 * Header of a plan shop: the basic title template or an HTML view, top banners and the group's
 * other plan shops; its name, like and share data, its themes (whose items load page by page), and
 * whether it has ended (with the ended layer's brand and category links).
 */
class PlanShopInfo(
    val dispCmptId: String? = null,
    val useBasicTemplate: Boolean = false,
    val basicTemplate: BannerList? = null,
    val htmlViewUrl: String? = null,
    val topBannerList: ArrayList<BannerList>? = null,
    val groupPlanShopList: ArrayList<GroupPlanShop>? = null,
    val dispCmptNm: String? = null,
    val siteNo: String? = null,
    val clipInfo: LikeInfo? = null,
    val shareInfo: ShareInfo? = null,
    val themeList: ArrayList<PlanShopThemeItemList>? = null,
    val endYn: String? = null,
    val useEndPlanShopLayer: Boolean = false,
    val endPlanShopLayer: EndPlanShopLayer? = null,
)

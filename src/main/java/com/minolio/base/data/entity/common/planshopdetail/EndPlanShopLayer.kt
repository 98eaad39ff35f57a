package com.minolio.base.data.entity.common.planshopdetail

/** The layer of an ended plan shop: the brand and the category it sends the shopper on to. */
class EndPlanShopLayer(
    val brandInfo: PlanShopBrandInfo? = null,
    val categoryInfo: PlanShopCategoryInfo? = null,
)

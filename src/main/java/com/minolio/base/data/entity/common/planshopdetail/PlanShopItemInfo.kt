package com.minolio.base.data.entity.common.planshopdetail

import com.minolio.base.data.entity.ItemUnit

/** One page of a plan shop theme's items: its corner kind ("40": hotels) and whether more follow. */
class PlanShopItemInfo(
    val cornrSetDivCd: String? = null,
    val hasNext: String? = null,
    val itemList: ArrayList<ItemUnit>? = null,
)

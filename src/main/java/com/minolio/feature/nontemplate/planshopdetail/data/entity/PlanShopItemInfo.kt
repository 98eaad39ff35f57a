package com.minolio.feature.nontemplate.planshopdetail.data.entity

/** A page of a plan shop theme's items, under the name the endless worker uses. */
typealias PlanShopItemInfo = com.minolio.base.data.entity.common.planshopdetail.PlanShopItemInfo

/** A theme of a plan shop, under the name the endless worker uses. */
typealias PlanShopThemeItem = com.minolio.base.data.entity.common.planshopdetail.PlanShopThemeItemList

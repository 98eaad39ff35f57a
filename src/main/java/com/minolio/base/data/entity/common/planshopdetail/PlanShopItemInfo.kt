package com.minolio.base.data.entity.common.planshopdetail

class PlanShopItemInfo

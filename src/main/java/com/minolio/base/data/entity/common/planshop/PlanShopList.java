package com.minolio.base.data.entity.common.planshop;

public class PlanShopList {
}

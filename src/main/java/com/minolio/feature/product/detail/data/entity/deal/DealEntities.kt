/*
 * Plain holders for a deal's data as its requests answer them: each component (item) of the deal
 * with its sale state and price, and, for one component, its sellable units, each with price and
 * stock, and its freebies. Every field starts null, or 0 for stock, until it is filled.
 */
package com.minolio.feature.product.detail.data.entity.deal

/** A component (item) of a deal, one row of the deal's product box; itemSellTypeCd 20 sells by options. */
class DealCmptItemList {
    var itemId: String? = null
    var itemNm: String? = null
    var siteNo: String? = null
    var salestrNo: String? = null
    var frebieInclYn: String? = null
    var soldOutYn: String? = null
    var stoppedSellingYn: String? = null
    var itemSellTypeCd: String? = null
    var sellprc: String? = null
}

/** A sellable unit of a deal component, with its price and stock. */
class DealUItemList {
    var uitemId: String? = null
    var uitemNm: String? = null
    var sellprc: String? = null
    var usablInvQty: Int = 0
}

/** A freebie that comes with a deal component. */
class DealFrebieList {
    var frebieNm: String? = null
}

/** A deal component's units and freebies, as the component option request answers them. */
class DealItemOptionFrebieList {
    var uitemList: ArrayList<DealUItemList>? = null
    var frebieList: ArrayList<DealFrebieList>? = null
}

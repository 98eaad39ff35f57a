/*
 * Plain holders for one item's option data, filled by the item option request; nothing here checks
 * or derives a value. The option layer fragment builds its stock service from a PDItemOption. It
 * then adds one box per PDOptnGrp in list order, a title plus one select box per PDCmptList, and
 * one input per PDItemOrdOptnList. A shipping-day box is added only when hopeShppList has entries.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * The option data of one item, as the item option request answers it: the option groups (one
 * select box each, by choice type), the sellable units (uitems) with their option names and stock,
 * the additional components, the orderer's input options, the hoped-for shipping days and, for a
 * deal, its components.
 */
class PDItemOption {
    var itemId: String? = null
    var itemNm: String? = null
    var sellprc: String? = null
    var siteNo: String? = null
    var salestrNo: String? = null
    var salestrNm: String? = null
    var optnGrpList: ArrayList<PDOptnGrp>? = null
    var uitemList: ArrayList<PDUitem>? = null
    var cmptList: ArrayList<PDCmptList>? = null
    var ordOptnList: ArrayList<PDItemOrdOptnList>? = null
    var hopeShppStr: String? = null
    var hopeShppList: ArrayList<PDHopeShppList>? = null
    var holidayList: ArrayList<String>? = null
    var dispSiteNo: String? = null

    /** A deal's components, each with its own units (asked for by ReqDealCmptOption). */
    var dealCmptList: ArrayList<com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList>? = null
}

/** An option group; choiceType 10 is a drop-down, 20 text chips, 30 a calendar, 40 image chips. */
class PDOptnGrp {
    var groupName: String = ""
    /**
     * Defaults to "10", so a group answered without a type gets a drop-down, as every type other
     * than 20 and 40 does.
     */
    var choiceType: String = "10"
    var calendarMaxDt: String? = null
}

/** A sellable unit: its option name in each group, price and stock (usablInvQty). */
class PDUitem {
    var uitemId: String? = null
    /**
     * Joined with " / " to name a chosen unit's row, as "Red / L"; when null, the option's own
     * name is used instead.
     */
    var optnNmList: ArrayList<String>? = null
    var imgUrl: String? = null
    var sellprc: String? = null
    var usablInvQty: Int = 0
}

class PDHopeShppList {
    var dt: String? = null
    var fmtDt: String? = null
    var workingDayYn: String? = null
}

class PDCmptList {
    var optGrpNm: String? = null
    var cmptItemList: ArrayList<PDCmptItem>? = null
}

class PDCmptItem {
    var itemId: String? = null
    var itemNm: String? = null
    var sellprc: String? = null
    var usablInvQty: Int = 0
    var selectBoxPosition: Int = 0
}

class PDItemOrdOptnList {
    var addOrdOptnNm: String? = null
    var addOrdOptnMndtyYn: String? = null
}

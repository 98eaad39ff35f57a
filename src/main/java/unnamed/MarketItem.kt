/*
 * Plain holder for one seller's offer; every field, the price included, is nullable text and stays
 * null until set.
 */
package unnamed

/** The item as one seller sells it in the item market: seller, price, delivery and its link. */
class MarketItem {
    var itemId: String? = null
    var itemNm: String? = null
    var selrNm: String? = null
    var sellprc: String? = null
    var shppCstNm: String? = null
    var itemLnkd: String? = null
}

/*
 * Lists the top bar buttons a menu can target, each with the code it matches.
 */
package unnamed

/** The GNB buttons a menu can point at (the menu's gnbMenuCd). */
enum class GnbMenu(val menuCd: String) {
    LOGO("logo"),
    MALL_LAYER("mall"),
    SEARCH("search"),
    CART("cart"),
    NOTICE("notice"),
}

/*
 * Maps each mall menu display type to its code string.
 */
package unnamed

/** How a mall menu's page is shown (the menu's maShopTypeCd). */
enum class MaShopType(val type: String) {
    MALL_MENU_TYPE("10"),
    MALL_MENU_STACK_TYPE("20"),
    STACK_TYPE("30"),
}

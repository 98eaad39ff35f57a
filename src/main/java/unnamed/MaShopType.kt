package unnamed

/**
 * Kinds of menu by the maShopTypeCd of a menu entry.
 */
enum class MaShopType(val type: String) {
    STACK_TYPE("10"),
    MALL_MENU_TYPE("20"),
    MALL_MENU_STACK_TYPE("30")
}

package unnamed

/**
 * Top-bar menus that a menu entry can name by its gnbMenuCd.
 */
enum class GnbMenu(val menuCd: String?)

/*
 * Tells template menus from others by comparing the menu type with TEMPLATE_MENU_TYPE; null is
 * never a template menu.
 */
package unnamed

object MenuTypeUtils {
    /** Menu type of the pages built from display templates (as against web pages). */
    const val TEMPLATE_MENU_TYPE = "20"

    @JvmStatic
    fun isTemplateMenu(menuType: String?): Boolean = menuType == TEMPLATE_MENU_TYPE
}

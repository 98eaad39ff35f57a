/*
 * Looks sites and menus up in the common menu held by CommonMenuManager. It returns null whenever
 * the menu, a list or a match is missing. When ids repeat, the first match wins.
 */
package unnamed

import com.minolio.base.data.entity.MenuList
import com.minolio.base.data.entity.SiteList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The sites (malls) of the common menu the app holds. */
object SiteListProvider {
    @JvmStatic
    fun getSiteList(siteNo: String?): SiteList? =
        CommonMenuManager.getCommonMenu()?.siteList?.firstOrNull { it.siteNo == siteNo }

    /** The landing URL of the mall's menu menuId, or null when the mall has no such menu. */
    @JvmStatic
    fun getMenuLandingUrl(siteNo: String?, menuId: String?): String? =
        getSiteList(siteNo)?.menuList?.firstOrNull { it.menuID == menuId }?.landingUrl

    /** True when the menu has an end time ("yyyyMMddHHmmss") that has passed. */
    @JvmStatic
    fun isExpiredMenu(menu: MenuList?): Boolean {
        // A null menu or a missing or empty end time counts as not expired.
        val end = menu?.endDts?.takeIf { it.isNotEmpty() } ?: return false
        val endDate = try {
            // The end time is read in the device's default time zone. Text that does not parse
            // also counts as not expired.
            SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(end)
        } catch (e: Exception) {
            null
        } ?: return false
        return endDate.before(Date())
    }
}

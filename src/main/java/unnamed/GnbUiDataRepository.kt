/*
 * Builds the look of each mall's top bar: sites in TAB_SITES get a tabbed bar, and all others get
 * a plain one.
 */
package unnamed

import android.graphics.Color
import com.infrastructure.constants.GnbType

/** How a mall's top bar looks: its colours and logos. */
class GnbUiData(
    val bgColor: Int = Color.WHITE,
    val logoImgResId: Int? = null,
    val subLogoImgResId: Int? = null,
    val iconColor: Int? = null,
)

/** A tabbed top bar: one tab per sister mall, the mall's own tab selected. */
class TabGnbUiData(val tabInfos: List<GnbUiData>, val selectedTab: GnbUiData?)

/** The top bars of the malls, by site number: the e-mart mall (7018) and the grocery mall (7025) share a tabbed bar. */
object GnbUiDataRepository {
    /**
     * Sets the order of the tabs and decides which sites get a tabbed bar.
     */
    private val TAB_SITES = listOf("7018", "7025")

    private fun tabOf(siteNo: String) = when (siteNo) {
        "7025" -> GnbUiData(Color.WHITE, Drawables.ssgfood_logo_lnb)
        else -> GnbUiData(Color.WHITE, Drawables.emart_logo_lnb)
    }

    /**
     * Tabs always come in TAB_SITES order; the selected tab is built separately from siteNo.
     */
    @JvmStatic
    fun getTabGnbUiData(siteNo: String): TabGnbUiData = TabGnbUiData(TAB_SITES.map { tabOf(it) }, tabOf(siteNo))

    /**
     * null is never in TAB_SITES, so siteNo!! holds. null and unknown sites get a plain white bar
     * without logos.
     */
    @JvmStatic
    fun getGnbType(siteNo: String?): GnbType = when (siteNo) {
        in TAB_SITES -> GnbType.Tab(getTabGnbUiData(siteNo!!))
        "6001" -> GnbType.Normal(GnbUiData(Color.WHITE, Drawables.emart_logo_lnb))
        else -> GnbType.Normal(GnbUiData())
    }
}

/*
 * Mutable state of one plan shop detail screen: fixed request fields, plus values filled in as
 * loading goes on.
 */
package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem

/**
 * Where the plan shop detail stands: the plan shop asked for (its id, display component, the theme
 * to start at, the mall it is shown for), its themes once loaded and the theme whose items load next.
 */
class PlanShopDetailState(
    val planShopId: String,
    val dispCmptId: String?,
    val themeId: String,
    val forcedSiteNo: Boolean,
    val url: String?,
) {
    var planShopSiteNo: String? = null
    var themeList: List<PlanShopThemeItem> = emptyList()
    /**
     * Index into themeList, starting at the first theme.
     */
    var currentThemeIndex = 0
}

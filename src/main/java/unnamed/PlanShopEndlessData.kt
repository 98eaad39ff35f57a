package unnamed

import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo

/** A page of the plan shop detail's list: the theme's title rows (first page only), its item rows, and the reply. */
class PlanShopEndlessData(
    val cmptList: List<PlanShopCmptItem>?,
    val items: List<Any>,
    val itemInfo: PlanShopItemInfo,
)

/** The title row of a plan shop theme. */
class PlanShopCmptItem(val themeId: String?, val title: String?)

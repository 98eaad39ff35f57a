/*
 * Turns one page of plan shop theme data into list rows: a title row on the first page, one
 * MallRowHolder row per item, or an empty-state line. Hotel rows differ only in wrapping the price
 * in a from-price string.
 */
package unnamed

import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ItemUnit
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem

/** The title row of a theme, on its first page only. */
fun procTitle(page: Int, item: PlanShopThemeItem): PlanShopCmptItem? =
    if (page == 1 && !item.themeNm.isNullOrEmpty()) PlanShopCmptItem(item.themeId, item.themeNm) else null

/** The title rows of a hotel theme (corner "40"), on its first page only. */
fun procTripTitle(page: Int, item: PlanShopThemeItem): ArrayList<PlanShopCmptItem>? =
    procTitle(page, item)?.let { arrayListOf(it) }

/** The item rows of a page, each opening its item. */
fun procItems(info: PlanShopItemInfo, bridgeCallback: FragmentBridgeCallback, logProvider: LogProvider): List<HolderInfo> =
    info.itemList.orEmpty().map { itemRow(it, it.displayPrc) }

/** Adds the hotel rows of a page to items; a hotel's price is a "from" price. */
fun getPlanShopDetailHotelItemList(
    items: ArrayList<Any>,
    itemList: List<ItemUnit>?,
    bridgeCallback: FragmentBridgeCallback,
    logProvider: LogProvider,
) {
    // Appends rows in the given order to the caller's list, and a null itemList adds nothing. The
    // hotel price string is filled with displayPrc as its argument.
    itemList.orEmpty().forEach { items.add(itemRow(it, SsgApplication.getContext().getString(R.string.planshop_hotel_price, it.displayPrc))) }
}

/** What a page without items shows: a line saying so on the theme's first page, nothing after. */
fun procItemEmpty(page: Int): ArrayList<Any> =
    if (page == 1) arrayListOf(HolderInfo(MallRowHolder::class.java, SsgApplication.getContext().getString(R.string.planshop_item_empty)))
    else arrayListOf()

/**
 * Every item row carries the name, price, image and link; callers decide only which price text is
 * shown.
 */
private fun itemRow(item: ItemUnit, price: String?) =
    HolderInfo(MallRowHolder::class.java, MallRowUiData(item.itemNm, price, item.itemImgUrl, item.itemLnkd))

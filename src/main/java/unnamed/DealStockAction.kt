/*
 * Models a deal's two-step option choice. DealStockService indexes the deal's components by item
 * id, and DealStockAction turns a component or one of its units into a select-box row and looks
 * entries up by position. OnDealOptHeaderListener carries the boxes' taps, unit requests and
 * choices to the option bar. A component's units and freebies arrive later through
 * FrebieListCallback and are kept on its DealSelectBoxOptionItem.
 */
package unnamed

import android.content.Context
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOption

/** The deal select boxes: the deal's product (CMPT) and the chosen product's option (CMPT_OPTION). */
enum class DealOptType { CMPT, CMPT_OPTION }

/** A deal component with its units and freebies once they arrived. */
class DealSelectBoxOptionItem(val dealCmptItemList: DealCmptItemList?) {
    val cmptOptionName: String? get() = dealCmptItemList?.itemNm
    /**
     * Null until the component's units and freebies have been set.
     */
    var dealItemOptionFrebieList: DealItemOptionFrebieList? = null
}

/** A row of a deal box's list in the select layer. */
class DealSelectBoxItem(name: String, rowName: String, isSoldOut: Boolean, data: Any?) :
    StockItem(name, rowName, isSoldOut, data) {
    val selectBoxItemName: String? get() = name
}

/** A deal's option data: the deal item and its components by item id, in order. */
class DealStockService(item: PDItemOption) {
    val dealInfo = DealInfo(item)
    /**
     * Insertion follows dealCmptList, so position N in the component box is entry N here, and a
     * null list leaves the map empty. A null itemId is keyed as "", and a repeated key replaces
     * the earlier value in the first entry's place, so duplicates collapse into one entry.
     */
    val dealCmptMap = LinkedHashMap<String, DealSelectBoxOptionItem>().apply {
        item.dealCmptList?.forEach { put(it.itemId ?: "", DealSelectBoxOptionItem(it)) }
    }
}

class DealInfo(val item: PDItemOption?)

/** Told a deal component's units and freebies once they arrive. */
interface FrebieListCallback {
    fun onResponseFrebieList(dealItemOptionFrebieList: DealItemOptionFrebieList?)
}

/** The rows and lookups of the deal boxes over the deal's option data. */
class DealStockAction(val stockService: DealStockService) {
    /**
     * Null when index is negative or past the last component.
     */
    fun getDealSelectBoxOptionItemFromIndex(map: LinkedHashMap<String, DealSelectBoxOptionItem>, index: Int) =
        map.values.elementAtOrNull(index)

    /**
     * Null for a null list or an index outside it.
     */
    fun getDealUItemListFromIndex(list: List<DealUItemList>?, index: Int) = list?.getOrNull(index)

    /** The freebie that comes with the component (the first of its list). */
    fun getDealFrebieListFromIndex(list: List<DealFrebieList>?): DealFrebieList? = list?.firstOrNull()

    /** The list row of a component (CMPT) or of one of its units (CMPT_OPTION, null without one). */
    fun getBaseDealSelectBoxItem(context: Context, type: DealOptType, option: DealSelectBoxOptionItem?, uitem: DealUItemList?): DealSelectBoxItem? =
        if (type == DealOptType.CMPT) {
            option?.dealCmptItemList?.let {
                // Sold out when either flag is "Y"; any other value, null included, counts as on
                // sale.
                val soldOut = "Y" == it.soldOutYn || "Y" == it.stoppedSellingYn
                val name = it.itemNm ?: ""
                // The component's stock isn't read: rowName gets 0 when sold out and Int.MAX_VALUE
                // otherwise, and the row carries the option itself as its data.
                DealSelectBoxItem(name, ProdStockAction.rowName(context, name, it.sellprc, if (soldOut) 0 else Int.MAX_VALUE, true), soldOut, option)
            }
        } else {
            uitem?.let {
                val name = it.uitemNm ?: ""
                // Here the unit's usable quantity decides both the stock shown and the sold-out
                // mark: 0 or less, e.g. usablInvQty 0, marks the row sold out, and the row carries
                // the unit as its data.
                DealSelectBoxItem(name, ProdStockAction.rowName(context, name, it.sellprc, it.usablInvQty, true), it.usablInvQty <= 0, it)
            }
        }
}

/** The option bar, told of the deal boxes' taps and choices. */
interface OnDealOptHeaderListener {
    fun onSelectBoxTab(isFooter: Boolean, isCalendar: Boolean, selectedIdx: Int, initName: String, type: DealOptType, data: Any?, listener: SelectBoxListener)

    /** Asks for a component's units and freebies; resultCallback is told whether they came. */
    fun onRequestDealCmptOption(
        isNeedFrebieRequest: Boolean, itemId: String?, siteNo: String?, salestrNo: String?, frebieInclYn: String?,
        dispSiteNo: String?, frebieCallback: FrebieListCallback?, resultCallback: (Boolean) -> Unit
    )

    fun onSelectedUItem(item: DealSelectBoxOptionItem, frebie: DealFrebieList?, isResponse: Boolean)

    fun onSelectedOptionItem(item: DealSelectBoxOptionItem?, uitem: DealUItemList?, frebie: DealFrebieList?)

    fun onSelectItem(itemSellTypeCd: String?, isSelectItem: Boolean)

    fun onCloseCmptOptionSelectBox()

    fun onRemoveCmptOptionSelectBox()

    fun onResetCmptOptionSelectBox()

    fun setMainOptionBarSoldOut(isSoldOut: Boolean)

    fun onClearAllUItemList()
}

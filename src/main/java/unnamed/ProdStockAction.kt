/*
 * Keeps the member's choices on one item's option bar and turns option data into list rows.
 * getBaseStockItem maps an option, a hoped-for shipping day or a component to a StockItem or
 * DayItem, taking the row text from rowName and the holidays from the stockService of the action
 * passed in. addUserOption and changeCount grow userOptionItems while keeping every count between
 * 1 and its stock. getTotalPrice sums price times count over that same list.
 */
package unnamed

import android.content.Context
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList

/**
 * The option bar's state over one item: its header boxes in group order and the units and
 * components the member chose, each with its count.
 */
class ProdStockAction(val stockService: StockService) {
    val optionViewList = ArrayList<OptionSelectBox>()

    /** The amount box of an item sold by a calculated amount (ProdType.CALCULATE_ITEM). */
    var calcBoxLayout: CalcBoxLayout? = null

    /** The chosen units and components, in the order they were chosen. */
    val userOptionItems = ArrayList<UserOptionItem>()

    /** The number of units chosen (components aside). */
    fun getOptionCountInUserOptionItem(): Int = userOptionItems.count { !it.isCmpt }

    /**
     * Picks by the LinkedHashMap's insertion order; a negative or too large index gives null
     * instead of throwing.
     */
    fun getOptionItemUsingIndex(optionMap: LinkedHashMap<String, OptionItem>, index: Int): OptionItem? =
        optionMap.values.elementAtOrNull(index)

    /**
     * The key at that place, or an empty name when the index is out of range.
     */
    fun getOptionNameUsingIndex(optionMap: LinkedHashMap<String, OptionItem>, index: Int): String =
        optionMap.keys.elementAtOrNull(index) ?: ""

    /** The list row of an option, hoped-for shipping day or component; null for anything else. */
    fun getBaseStockItem(context: Context, action: ProdStockAction, data: Any?): StockItem? = when (data) {
        is OptionItem -> if (data.isCalendar) {
            // A calendar option can be picked only when it is not sold out and its name is not in
            // the holiday list; its name fills both of the first two fields.
            DayItem(data.name, data.name, !data.isSoldOut && !action.stockService.holidayDataList.contains(data.name), data)
        } else {
            // The price shows only when the option has a uitem; the sold-out flag goes to the row
            // unchanged.
            StockItem(data.name, rowName(context, data.name, data.uitem?.sellprc, data.stock, data.uitem != null), data.isSoldOut, data)
        }
        is PDHopeShppList -> {
            // workingDayYn matches "Y" in either case; null or any other value makes the day a
            // holiday.
            val working = "Y".equals(data.workingDayYn, true)
            // A holiday's label is its formatted date followed by the holiday text, and a null
            // fmtDt leaves only that text; dt fills the second field.
            DayItem("${data.fmtDt ?: ""}${if (working) "" else context.getString(StringRes2.holiday)}", data.dt, working, data)
        }
        is PDCmptItem -> StockItem(data.itemNm ?: "", rowName(context, data.itemNm ?: "", data.sellprc, data.usablInvQty, true), data.usablInvQty <= 0, data)
        else -> null
    }

    /**
     * Adds a unit or component, or one more of it when it was chosen already; false when it is
     * sold out or its count is at its stock.
     */
    fun addUserOption(name: String, id: String?, price: String?, stock: Int, isCmpt: Boolean): Boolean {
        // A stock of 0 or less refuses the add before any lookup, so a sold-out choice never
        // enters the list.
        if (stock <= 0) return false
        // Matches on id and kind together: a unit and a component sharing an id stay two rows, and
        // two null ids match each other.
        val same = userOptionItems.firstOrNull { it.id == id && it.isCmpt == isCmpt }
        if (same != null) return changeCount(same, 1)
        // A null or non-numeric price counts as 0; the new row starts at a count of 1, which a
        // stock of at least 1 always allows.
        userOptionItems.add(UserOptionItem(name, id, price?.toIntOrNull() ?: 0, stock, isCmpt))
        return true
    }

    /** Changes the count by delta; false (unchanged) below 1 or above the stock. */
    fun changeCount(option: UserOptionItem, delta: Int): Boolean {
        // Example: count 2 and stock 3 with +1 gives 3, which is kept; another +1 gives 4, which
        // is refused. -1 from a count of 1 is refused too, so this method never removes a row.
        val count = option.count + delta
        if (count < 1 || count > option.stock) return false
        option.count = count
        return true
    }

    /**
     * Example: a unit at 1000 chosen twice and a component at 500 once give 2500; components count
     * toward the total.
     */
    fun getTotalPrice(): Int = userOptionItems.sumOf { it.price * it.count }

    companion object {
        /** From this stock down, a unit's row tells how many are left. */
        const val LOW_STOCK = 5

        /**
         * Sold out is tested first, so a sold-out row never shows a price. Example with price
         * "12000": stock 3 gives the low-stock text carrying 3, and stock 9 gives the plain price
         * text. A null price reads as "0".
         */
        fun rowName(context: Context, name: String, price: String?, stock: Int, withPrice: Boolean): String = when {
            stock <= 0 -> context.getString(StringRes2.pd_option_soldout, name)
            !withPrice -> name
            stock <= LOW_STOCK -> context.getString(StringRes2.pd_option_price_low_stock, name, price ?: "0", stock)
            else -> context.getString(StringRes2.pd_option_price, name, price ?: "0")
        }
    }
}

/** A chosen unit or component: its count stays between 1 and its stock. */
class UserOptionItem(val name: String, val id: String?, val price: Int, val stock: Int, val isCmpt: Boolean) {
    /**
     * Starts at 1 because a row exists only once something is chosen; changeCount keeps it in
     * range afterwards.
     */
    var count = 1
}

/** The amount box of an item sold by a calculated amount. */
interface CalcBoxLayout {
    val isInputBlock: Boolean

    fun resetUserInputView()
}

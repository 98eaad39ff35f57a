/*
 * Models of the option layer: OptionItem is one choice within a group, while StockItem rows, and
 * the DayItem rows built on them, fill the select list under the HopeShppListItem base. DayItem
 * reuses its name for both labels and is never sold out.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDUitem

/**
 * One option of a group: its name, the group's index, the stock of the units under it, the image
 * of the first of them and, in the last group, the unit it sells.
 */
class OptionItem(
    val name: String,
    val groupIndex: Int,
    val uitem: PDUitem?,
    val stock: Int,
    val isCalendar: Boolean,
    val imgUrl: String?
) {
    /**
     * Zero and negative stock both count as sold out; for example, stock -1 gives true.
     */
    val isSoldOut: Boolean get() = stock <= 0
}

enum class ProdType { NORMAL, CALCULATE_ITEM }

/** A row of a select box's list. */
open class HopeShppListItem

/**
 * A row of the select layer's list: the name shown in a header box, the name shown in the list
 * (with price and stock for the units of the last group) and the option, component or day behind it.
 */
open class StockItem(
    val name: String,
    val selectBoxLastItemName: String,
    val isSoldOut: Boolean,
    val data: Any?
) : HopeShppListItem()

/** A day (yyyyMMdd) of the calendar or the hoped-for shipping list. */
class DayItem(name: String, val date: String?, val isWorkingDay: Boolean, data: Any?) :
    StockItem(name, name, false, data)

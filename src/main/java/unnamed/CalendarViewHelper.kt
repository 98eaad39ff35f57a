/*
 * Wires a CalendarView to a list of selectable days. The constructor sets the bounds and starting
 * day, then listens for picks. Each pick updates selected and redraws the title and price row
 * through show(). completeSelected() then reports the pick and shows a toast when it cannot be
 * taken.
 */
package unnamed

import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The select layer's calendar over a box's days (DayItems, yyyyMMdd): it starts on the day chosen
 * before (or the first day offered), ends on maxDate when given, and shows the chosen day's row.
 */
class CalendarViewHelper(
    private val calendar: CalendarView,
    private val tvBuyTitle: TextView,
    private val layoutOptionPrice: View,
    private val tvOptionPrice: TextView,
    dataList: Any?,
    private val holidayList: List<String>?,
    maxDate: String,
    selectedOption: String,
    selectBoxPos: Int
) {
    /**
     * Locale.US keeps the digits of the yyyyMMdd format in ASCII whatever the device's locale.
     */
    private val format = SimpleDateFormat("yyyyMMdd", Locale.US)
    /**
     * A dataList that is not a list gives no days, and entries that are not DayItem are dropped.
     */
    private val days: List<DayItem> = (dataList as? List<*>)?.filterIsInstance<DayItem>() ?: emptyList()
    /**
     * An empty selectedOption falls back to the first working day, or to "" when there is none.
     */
    private var selected: String = selectedOption.ifEmpty { days.firstOrNull { it.isWorkingDay }?.date ?: "" }

    init {
        // The earliest selectable date is the first day in the list, when it parses.
        days.firstOrNull()?.date?.let { first -> parse(first)?.let { calendar.minDate = it } }
        parse(maxDate)?.let { calendar.maxDate = it }
        parse(selected)?.let { calendar.date = it }
        calendar.setOnDateChangeListener { _, year, month, day ->
            selected = String.format(Locale.US, "%04d%02d%02d", year, month + 1, day)
            show()
        }
        show()
    }

    private fun parse(date: String?): Long? =
        if (date.isNullOrEmpty()) null else runCatching { format.parse(date)?.time }.getOrNull()

    private fun show() {
        val day = days.firstOrNull { it.date == selected }
        tvBuyTitle.text = selected
        layoutOptionPrice.visibility = if (day != null) View.VISIBLE else View.GONE
        // Shows the option's sell price when the day carries an OptionItem, the day's name
        // otherwise, and nothing when no day matches.
        tvOptionPrice.text = day?.let { ((it.data as? OptionItem)?.uitem?.sellprc) ?: it.name }
    }

    /**
     * The day chosen, whether it cannot be chosen (not offered or a holiday: the layer stays open)
     * and its index among the days; null before any day is chosen.
     */
    fun completeSelected(): Triple<String, Boolean, Int>? {
        if (selected.isEmpty()) return null
        val index = days.indexOfFirst { it.date == selected }
        // index < 0 is tested first, so days[index] is never read with -1. An unlisted day, a
        // holiday, or a non-working day all count as invalid.
        val invalid = index < 0 || holidayList?.contains(selected) == true || !days[index].isWorkingDay
        if (invalid) {
            PdToast.showPDToastNormal(calendar.context.getString(StringRes2.option_toast_select_no_holiday))
        }
        return Triple(selected, invalid, index)
    }
}

/*
 * Holds the rows of one option box and its chosen row for the select layer; the product subclass
 * binds each row as a plain text view. initData replaces the rows and the selection without
 * notifying the list. A tap on an in-stock row goes to the select layout's onOptionSelected. A tap
 * on a sold-out row either requests a restock alarm through the callback or shows a sold-out
 * toast, depending on setShowAlarmBtn.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptSelectLayout

/** The select layer's list: the rows of the box at selectedBoxPosition, its chosen row marked. */
abstract class BaseSelectBoxAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<T>()
    var selectedBoxPosition = 0
        private set
    /**
     * -1 means no row is chosen; each bound row compares its position with this value.
     */
    var selectedIndex = -1
        private set
    protected var selectCallback: ProdOptSelectLayout.SelectLayoutCallback? = null
    protected var alarmShown = false

    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after it.
     */
    fun initData(list: List<T>, selectBoxPos: Int, selectedIndex: Int) {
        items.clear()
        items.addAll(list)
        selectedBoxPosition = selectBoxPos
        this.selectedIndex = selectedIndex
    }

    fun setCallback(callback: ProdOptSelectLayout.SelectLayoutCallback?) {
        selectCallback = callback
    }

    /** Sold-out rows offer a restock alarm instead of a choice. */
    fun setShowAlarmBtn(show: Boolean) {
        alarmShown = show
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Rows are text views built in code: -1 and -2 make them match the parent's width and wrap
        // their height.
        val row = TextView(parent.context).apply {
            val pad = DimenUtils.dpToPx(parent.context, 14)
            setPadding(pad, pad, pad, pad)
            layoutParams = RecyclerView.LayoutParams(-1, -2)
        }
        // An anonymous holder; subclasses reach the text view through itemView.
        return object : RecyclerView.ViewHolder(row) {}
    }
}

/** The rows of a product's box: a sold-out row is not chosen (it tells so, or offers the alarm). */
class ProdSelectBoxAdapter(private val selectLayout: ProdOptSelectLayout) : BaseSelectBoxAdapter<StockItem>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.selectBoxLastItemName
            // Grey marks rows that cannot be taken: sold-out rows and DayItems that are not
            // working days. This is colour only, because the tap below checks isSoldOut alone.
            setTextColor(if (item.isSoldOut || (item is DayItem && !item.isWorkingDay)) Color.GRAY else Color.BLACK)
            setTypeface(null, if (position == selectedIndex) Typeface.BOLD else Typeface.NORMAL)
            isSelected = position == selectedIndex
            setOnClickListener {
                // The position is read at tap time, since the row may have moved since binding.
                // getOrNull drops taps on a row that is no longer in the list, such as the -1
                // NO_POSITION.
                val pos = holder.bindingAdapterPosition
                val row = items.getOrNull(pos) ?: return@setOnClickListener
                if (!row.isSoldOut) {
                    selectLayout.onOptionSelected(pos)
                } else if (alarmShown) {
                    // The alarm is requested by the row's uitem id; a row whose data is not an
                    // OptionItem passes a null id.
                    val uitem = (row.data as? OptionItem)?.uitem
                    selectCallback?.onApplyAlarm(null, uitem?.uitemId, null, null)
                } else {
                    // With the alarm offer off, the user is only told the item is sold out.
                    PdToast.showPDToastNormal(context.getString(StringRes2.uitem_soldout))
                }
            }
        }
    }
}

/*
 * Keeps a flat list of TabItem tabs, each drawn as a padded TextView. selected holds one position,
 * and the text colour applies to every tab. Every setter redraws the whole list, so setSelected
 * also clears the previous bold tab. The aliases at the end let two other names refer to this
 * adapter.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The text tabs of a store's menu row (TabItems, or list rows holding them); a tap hands the tab to
 * onClick. The chosen tab is bold.
 */
class SubMenuAdapter(private val onClick: (View, Int, TabItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<TabItem>()
    private var textColor = 0xFF222222.toInt()
    /**
     * -1 means no tab is bold until setSelected runs.
     */
    private var selected = -1

    fun setTextColor(color: Int) {
        textColor = color
        notifyDataSetChanged()
    }

    fun setItems(list: List<*>?) {
        items.clear()
        // Rows are unwrapped and anything that is not a TabItem is dropped. For example, [TabItem
        // A, "x", row of B] gives two tabs, so positions count tabs only.
        list?.forEach { (if (it is ListItemData) it.item else it).let { tab -> if (tab is TabItem) items.add(tab) } }
        notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(30, 24, 30, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).apply {
            text = item.tabItemNm
            setTextColor(textColor)
            typeface = if (position == selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // The position is read at tap time rather than at bind time.
            setOnClickListener { onClick(it, holder.bindingAdapterPosition, item) }
        }
    }
}

typealias SubMenuTabAdapter = SubMenuAdapter

typealias MenuTreeAdapter = SubMenuAdapter

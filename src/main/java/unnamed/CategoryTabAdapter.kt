/*
 * Holds a copy of the row list and one selected index. That index drives both the bold, coloured
 * look and the holders' isSelected. setItems replaces the rows and may move the selection. A tap
 * or setSelectedPosition moves it and rebinds only the old and the new row.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Category tabs: each row's TabItem (its "TAG_ITEM", else its item) by name, the selected one
 * (the row marked "TAG_SELECTED" when the rows are set) in bold and red. A tap selects the tab and
 * tells onClick.
 */
class CategoryTabAdapter(
    private val onClick: (View, Int, TabItem) -> Unit
) : RecyclerView.Adapter<CategoryTabAdapter.TabHolder>() {
    private val items = ArrayList<MenuItemViewData>()

    /**
     * Only the adapter writes it. It keeps its old value when new rows carry no selected mark.
     */
    var selected: Int = 0
        private set

    inner class TabHolder(val text: TextView) : RecyclerView.ViewHolder(text), SelectableViewHolder {
        override val isSelected: Boolean
            get() = bindingAdapterPosition == selected
    }

    fun setItems(list: ArrayList<MenuItemViewData>) {
        items.clear()
        items.addAll(list)
        // Only the first marked row counts; for example, marks on rows 2 and 4 select row 2.
        items.indexOfFirst { it.get("TAG_SELECTED") == true }.takeIf { it >= 0 }?.let { selected = it }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        val old = selected
        selected = position
        notifyItemChanged(old)
        // Both rows are rebound, so the old tab loses its bold and colour and the new one gains
        // them.
        notifyItemChanged(position)
    }

    /**
     * A row's "TAG_ITEM" value wins over its item. Anything that is not a TabItem gives null and a
     * blank tab.
     */
    private fun tabItem(position: Int): TabItem? = items[position].let { it.get("TAG_ITEM") ?: it.item } as? TabItem

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TabHolder(TextView(parent.context).apply {
        val h = DimenUtils.dpToPx(context, 12)
        val v = DimenUtils.dpToPx(context, 8)
        setPadding(h, v, h, v)
        textSize = 14f
        // Red while the view is selected and grey otherwise; onBindViewHolder sets isSelected to
        // pick the colour.
        setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Color.parseColor("#FFFF5B59"), Color.parseColor("#FF666666"))))
    })

    override fun onBindViewHolder(holder: TabHolder, position: Int) {
        val item = tabItem(position)
        holder.text.text = item?.tabItemNm
        holder.text.isSelected = position == selected
        holder.text.paint.isFakeBoldText = position == selected
        holder.text.setOnClickListener { view ->
            val at = holder.bindingAdapterPosition
            val tab = tabItem(at) ?: return@setOnClickListener
            setSelectedPosition(at)
            onClick(view, at, tab)
        }
    }
}

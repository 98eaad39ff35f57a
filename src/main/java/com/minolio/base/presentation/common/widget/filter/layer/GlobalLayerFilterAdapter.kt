/*
 * Builds each row's views afresh on every bind, from its own copy of the rows. A title row shows
 * its item as bold text. An entry row adds one TextView per layer entry and marks the chosen one.
 * A tap chooses the entry, rebinds the row, logs the choice and tells the listener. Rows of other
 * types, and entry rows whose item is not a LayerFilterData, stay empty.
 */
package com.minolio.base.presentation.common.widget.filter.layer

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.analytics.reacting.dao.DtlInfo
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView
import com.minolio.base.presentation.common.widget.filter.LayerFilterData
import unnamed.ClickTextItem
import unnamed.DimenUtils
import unnamed.ListItemData
import unnamed.PresenterContext
import unnamed.ReactingLogger

/**
 * The rows of a filter layer (GlobalLayerFilterViewModel): 117 the layer's title, 118 its entries,
 * one line each, the chosen one selected. A tap on an entry chooses it, logs the row's log with
 * the entry and tells the select listener.
 */
class GlobalLayerFilterAdapter(
    displayMall: DisplayMall,
    private val onSelectListener: GlobalLayerFilterFragment.OnSelectListener
) : RecyclerView.Adapter<GlobalLayerFilterAdapter.RowHolder>() {
    var bridgeCallback: PresenterContext? = null
    private val items = ArrayList<ListItemData>()

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    fun setItems(list: List<ListItemData>?) {
        // Copies the rows, so later changes to the caller's list do not show; null leaves the list
        // empty.
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * Every view type gets the same empty vertical row; onBindViewHolder fills it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = items[position]
        // Holders are reused, so the previous row's lines are cleared before new ones are added.
        holder.row.removeAllViews()
        val data = row.item
        if (row.viewType == 117) {
            // A title item that is not a String shows no text.
            holder.row.addView(line(holder, data as? String, 18f).apply { setTypeface(typeface, Typeface.BOLD) })
        } else if (row.viewType == 118 && data is LayerFilterData<*>) {
            data.layerList.forEachIndexed { index, entry ->
                val name = (entry as? GlobalFilterView.FilterEntry)?.filterName ?: entry.toString()
                holder.row.addView(line(holder, name, 15f).apply {
                    isSelected = index == data.selectedPosition
                    setOnClickListener {
                        // Chooses first, so the rebind, the log and the listener all see the new
                        // choice and label.
                        data.select(index)
                        // Rebinding this row moves the selected state from the old line to the new
                        // one.
                        notifyItemChanged(holder.bindingAdapterPosition)
                        ReactingLogger.sendReacting("t00070", row.reactingLogData, DtlInfo(DtlInfo.FilterItem(
                            row.reactingLogData?.tarea_dtl_info?.unit_type, (entry as? GlobalFilterView.FilterEntry)?.filterValue, name)))
                        onSelectListener.onSelectFilter(data)
                    }
                })
            }
        }
    }

    private fun line(holder: RowHolder, text: String?, size: Float) = TextView(holder.row.context).apply {
        val h = DimenUtils.dpToPx(context, 20)
        val v = DimenUtils.dpToPx(context, 12)
        setPadding(h, v, h, v)
        textSize = size
        setTextColor(ClickTextItem.DEFAULT_TEXT_COLOR)
        this.text = text
    }
}

/*
 * Draws one vertical box per group: a bold name, then a horizontal row with one text per
 * attribute. setData swaps in the groups and the tap log, then redraws everything. Each tap writes
 * the group's selectItem, logs the attribute name, tells the listener and redraws that group. The
 * group objects belong to the caller, so the choice is stored on them rather than in the adapter.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.ssgbaby.recomAttrGrp

/**
 * The recommendation attribute groups of the review filter popup: a group's name over its
 * attributes, of which one may be picked; tapping the picked one again drops it. Each pick goes to
 * the listener with its group.
 */
class RecomAttrFilterAdapter(private val listener: FilterSelectListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface FilterSelectListener {
        fun selectFilter(data: recomAttrGrp)
    }

    private var groups: List<recomAttrGrp> = emptyList()
    private var reactingLog: ReactingLogData? = null

    fun setData(list: List<recomAttrGrp>, reactingLog: ReactingLogData?) {
        groups = list
        this.reactingLog = reactingLog
        notifyDataSetChanged()
    }

    override fun getItemCount() = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the box takes the full width and the
            // height of its contents.
            layoutParams = RecyclerView.LayoutParams(-1, -2)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = groups[position]
        val box = holder.itemView as LinearLayout
        // Holders are reused, so the old name and row are cleared before the new ones are built.
        box.removeAllViews()
        box.addView(TextView(box.context).apply {
            text = group.recomAttrGrpNm
            setTypeface(typeface, Typeface.BOLD)
            setPadding(32, 8, 32, 8)
        })
        val row = LinearLayout(box.context)
        // The picked look comes from selectPosition, while a tap writes selectItem. A null
        // attribute list leaves the row empty.
        group.recomAttrList?.forEachIndexed { index, attr ->
            val picked = index == group.selectPosition
            row.addView(TextView(box.context).apply {
                text = attr.recomAttrNm
                isSelected = picked
                setPadding(32, 16, 32, 16)
                setTextColor(if (picked) Color.WHITE else Color.DKGRAY)
                setBackgroundColor(if (picked) Color.parseColor("#FF5B59") else Color.parseColor("#EEEEEE"))
                setOnClickListener {
                    // Example: attributes A, B, C with selectPosition 1 draw B as picked. Tapping
                    // B sets selectItem to null, and tapping C sets it to C.
                    group.selectItem = if (picked) null else attr
                    ReactingTracker.sendReacting("t00060", reactingLog, ReactingUnitText("tarea_addt_val", attr.recomAttrNm))
                    listener.selectFilter(group)
                    // Rebinds this group so its row is rebuilt from the group's current state.
                    notifyItemChanged(position)
                }
            })
        }
        box.addView(row)
    }
}

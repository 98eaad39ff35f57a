/*
 * Reacting-log adapter whose holders come from a supplied factory and whose log data comes from an
 * internal item list. Binding does nothing, so the items only drive the item count and the log
 * lookup.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.analytics.reacting.dao.ReactingLogData

import java.util.ArrayList

open class InnerViewHolderAdapter<VH : RecyclerView.ViewHolder>(
    property: ReactingLogger.ReactingProperty,
    private val getInnerViewHolder: (ViewGroup) -> VH
) : BaseReactingAdapter<VH, ReactingItemData>(property) {
    private var items: ArrayList<ReactingItemData> = arrayListOf()

    override fun getReactingLogData(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? = items.safeGet(position)?.logData

    override fun getItemCount(): Int = items.size

    override fun onBindHolder(holder: VH, position: Int) {}

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH = getInnerViewHolder(parent)

    fun setData(itemList: ArrayList<ReactingItemData>) {
        // Copying first matters when itemList is the list getCurrentList returned: clearing it
        // would otherwise empty the source before addAll.
        val newItems = ArrayList(itemList)
        items.clear()
        items.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * Returns the live list, so changes made through it skip notifyDataSetChanged.
     */
    override fun getCurrentList(): ArrayList<ReactingItemData> = items
}

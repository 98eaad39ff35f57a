/*
 * Shows a list of HolderInfo rows plus an optional footer. Each distinct holder class gets its own
 * view type, and holders are built by reflection. setHolderInfoList and setFooterInfo replace the
 * content and redraw every row, and holders reach screen objects through customProperty.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.recycler.adapter.AbstractGlobalAdapter

/**
 * Adapter of a list of [HolderInfo]: each row is shown by a holder of its clazz, made through the
 * clazz's (ViewGroup, HolderInfoAdapter) constructor. A footer row, when set, follows the list.
 */
class HolderInfoAdapter : AbstractGlobalAdapter<HolderInfoViewHolder>() {
    /** What the screen gives its rows (listeners, view models). */
    var customProperty: Any? = null

    /**
     * The property's own setter already has the JVM name setCustomProperty, so this function takes
     * another JVM name to avoid a clash.
     */
    @JvmName("putCustomProperty")
    fun setCustomProperty(property: Any?) {
        customProperty = property
    }

    private var items: List<HolderInfo> = emptyList()

    /** The rows shown, without the footer. */
    val currentList: List<HolderInfo> get() = items

    private var tablet = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Read when the list attaches: a smallest width of 600dp or more counts as a tablet. Until
        // then getSpanItem passes false, and it gives null for the footer position.
        tablet = recyclerView.resources.configuration.smallestScreenWidthDp >= 600
    }

    /** How the row at position is laid out: across a tablet's wider grid or a phone's. */
    fun getSpanItem(position: Int): SpanItem? = if (position in items.indices) SpanItem(tablet) else null
    private var footerInfo: HolderInfo? = null
    private val holderClasses = ArrayList<Class<*>>()

    fun setHolderInfoList(list: List<HolderInfo>) {
        items = list
        notifyDataSetChanged()
    }

    fun setFooterInfo(footer: HolderInfo?) {
        footerInfo = footer
        notifyDataSetChanged()
    }

    /**
     * Positions past the list give the footer; with no footer set, such a position throws.
     */
    fun getHolderInfo(position: Int): HolderInfo =
        if (position < items.size) items[position] else footerInfo!!

    override fun getItemCount(): Int = items.size + if (footerInfo != null) 1 else 0

    /**
     * A view type is the class's index in holderClasses. A class is added the first time it
     * appears and kept for the adapter's life, so it always gets the same type.
     */
    override fun getItemViewType(position: Int): Int {
        val clazz = getHolderInfo(position).clazz
        val type = holderClasses.indexOf(clazz)
        if (type >= 0) return type
        holderClasses.add(clazz)
        return holderClasses.size - 1
    }

    /**
     * Every holder class needs a public (ViewGroup, HolderInfoAdapter) constructor, or
     * getConstructor throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HolderInfoViewHolder =
        (holderClasses[viewType].getConstructor(ViewGroup::class.java, HolderInfoAdapter::class.java)
            .newInstance(parent, this) as HolderInfoViewHolder).also { notifyViewHolderCreated(it, viewType) }

    override fun onBindViewHolder(holder: HolderInfoViewHolder, position: Int) {
        holder.onBind(getHolderInfo(position).data, position)
    }
}

/** A row of a [HolderInfoAdapter]. */
abstract class HolderInfoViewHolder(itemView: android.view.View, val adapter: HolderInfoAdapter) :
    SwipeConfig(itemView) {
    abstract fun onBind(data: Any?, position: Int)
}

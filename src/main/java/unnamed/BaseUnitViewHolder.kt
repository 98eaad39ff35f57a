/*
 * Gives unit rows a view binding, the adapter's Property, and a bind step that detects whether the
 * same data object is bound again. Subclasses implement onDataChanged and may override
 * onDataDuplicated to skip redundant work.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A row of a unit list over its binding. The row's data is kept as the item view's tag: binding
 * new data calls [onDataChanged], binding the same data again [onDataDuplicated].
 */
abstract class BaseUnitViewHolder<B : ViewBinding, T>(val binding: B, val property: SwipeConfig.Property) :
    RecyclerView.ViewHolder(binding.root) {
    val bridgeCallback: PresenterContext get() = property.bridgeCallback

    abstract fun onDataChanged(data: T, position: Int)

    /**
     * By default a repeated bind does the full update again.
     */
    open fun onDataDuplicated(data: T, position: Int) = onDataChanged(data, position)

    fun bind(data: T, position: Int) {
        // Compares by identity (===), not equals, so an equal but new object counts as changed.
        // Any other use of itemView.tag would interfere with this check.
        if (itemView.tag === data) {
            onDataDuplicated(data, position)
        } else {
            itemView.tag = data
            onDataChanged(data, position)
        }
    }
}

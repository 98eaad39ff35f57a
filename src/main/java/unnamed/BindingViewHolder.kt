/*
 * Re-declares onDataChanged as abstract, so every subclass must bind its own data rather than
 * inherit a default.
 */
package unnamed

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<VDB: ViewBinding, DATA>(
    vBinding: VDB,
    property : BaseSwipeViewHolder.ReactingProperty,
): BaseViewHolder2<VDB, DATA>(vBinding, property) {
    abstract override fun onDataChanged(data: DATA, position: Int)
}

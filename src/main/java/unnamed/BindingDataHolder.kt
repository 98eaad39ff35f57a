/*
 * Abstract view-binding holder whose ivm comes from the reacting property's custom property, or is
 * null when that is not an IvmProperty.
 */
package unnamed

import androidx.viewbinding.ViewBinding

/**
 * 바인딩데이터를 이용하는 Holder
 */
abstract class BindingDataHolder<VDB: ViewBinding, DATA>(
    vBinding: VDB, property: BaseSwipeViewHolder.ReactingProperty
): BaseBindingHolder<VDB, DATA>(vBinding, property) {
    val ivm = (property.customProperty as? IvmProperty)?.ivm

    abstract override fun onDataChanged(data: DATA, position: Int)
}

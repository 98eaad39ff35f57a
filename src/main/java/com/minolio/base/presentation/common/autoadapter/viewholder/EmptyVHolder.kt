/*
 * Fills a list slot with its inflated layout and nothing more: the blank binding is bound to the
 * item view, and both hooks ignore their arguments, so no item data ever changes the row.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.ListItemBlankBinding
import unnamed.ListItemData
import unnamed.PresenterContext

class EmptyVHolder constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ListItemBlankBinding, PresenterContext?, Any?>(layoutRes, parent) {

    override var binding: ListItemBlankBinding = ListItemBlankBinding.bind(itemView)
    override fun initView(handle: Handle<PresenterContext?, Any?>?) {
    }

    override fun setData(position: Int, baseItem: ListItemData) {
    }
}

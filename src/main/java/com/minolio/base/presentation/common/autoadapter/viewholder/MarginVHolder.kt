/*
 * Turns a list item's value into spacing: the row shows no content, and each bind reads the item
 * as a dp count and applies it as the view's bottom padding.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.DimenUtils
import unnamed.ListItemBlankBinding
import unnamed.ListItemData

/**
 * item 값(dp)을 하단 padding 으로 적용하는 빈 ViewHolder
 */
class MarginVHolder<UI_HANDLE, MODEL_HANDLE> constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AutoVHolder<ListItemBlankBinding, UI_HANDLE, MODEL_HANDLE>(layoutRes, parent) {

    override val binding = ListItemBlankBinding.bind(itemView)
    override fun initView(handle: Handle<UI_HANDLE, MODEL_HANDLE>?) {

    }

    override fun setData(position: Int, baseItem: ListItemData) {
        val item = baseItem.item
        if (item != null) {

            // A non-null item that is not an Int throws ClassCastException, and a null item leaves
            // whatever padding the recycled view already had.
            val margin: Int = item as Int

            val topMargin: Int = DimenUtils.dpToPx(itemView.context, margin)

            itemView.setPadding(0, 0, 0, topMargin)
        }
    }
}

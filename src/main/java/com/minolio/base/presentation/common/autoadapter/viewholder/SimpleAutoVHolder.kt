/*
 * Base row holder with no binding or handle: the constructor inflates the given layout with the
 * parent's context, unattached, and subclasses supply a no-argument init hook and a per-position
 * bind from list item data.
 */
package com.minolio.base.presentation.common.autoadapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import unnamed.BaseViewHolder
import unnamed.ListItemData

abstract class SimpleAutoVHolder
constructor(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    BaseViewHolder(inflateView(layoutRes, parent)) {

    companion object {
        /**
         * Passing false leaves attaching the row to the RecyclerView itself.
         */
        fun inflateView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        }
    }

    /**
     * call on holder created (on first create!)
     */
    abstract fun initView()

    /**
     * handle binding data
     */
    abstract fun setData(position: Int, baseItem: ListItemData)


}

/*
 * RecyclerView of color chips that installs a ColorChipAdapter, a ColorChipLayoutManager and
 * SpacingItemDecoration at construction, and is hidden from accessibility services. setDataList
 * passes a non-empty list to the adapter and shows the view; a null or empty list hides it with
 * GONE and leaves the adapter's old data in place.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import unnamed.ColorChip
import unnamed.ColorChipAdapter

class ProductColorChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        layoutManager = ColorChipLayoutManager(this.context)
        addItemDecoration(SpacingItemDecoration(context))
        adapter = ColorChipAdapter()
    }

    fun setDataList(dataList: ArrayList<ColorChip>?) {
        if (!dataList.isNullOrEmpty()) {
            (adapter as? ColorChipAdapter)?.setDataList(dataList)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }
}

/*
 * Collects drop-downs for a filter bar's left and right sides and passes them on as
 * GlobalFilterData.
 */
package com.minolio.base.presentation.common.widget.filter

/** A filter bar's items, left and right, as a list row holds them; the bar shows them as GlobalFilterData. */
class FilterData(val leftFilterList: List<Any?>, val rightFilterList: List<Any?>) {
    fun toGlobalFilterData() = GlobalFilterData(leftFilterList, rightFilterList)

    class Builder {
        private val left = ArrayList<Any?>()
        private val right = ArrayList<Any?>()

        fun addSpinnerToLeft(spinner: DropDownFilterData<*>) = apply { left.add(spinner) }

        fun addSpinnerToRight(spinner: DropDownFilterData<*>) = apply { right.add(spinner) }

        // The FilterData shares the builder's lists, so spinners added after get() also appear in
        // it.
        fun get() = FilterData(left, right)
    }
}

/** A drop-down entry given by its text. */
class FilterItem(override val dispTxt: String?) : GlobalFilterView.TextItem

/*
 * On item selection, marks the DropDownFilterData stored as the spinner's tag as selected,
 * whatever its check state, and stores the position. It then forwards the spinner's current
 * checked state, the item and the position to the data's itemSelectedListener; other tags are
 * ignored.
 */
package com.minolio.base.presentation.common.widget.filter

import android.view.View
import android.widget.AdapterView
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner

class SpinnerItemSelectListener : CheckableSpinner.OnItemSelectedListener {
    override fun onItemSelected(
        container: CheckableSpinner,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        data: Any?
    ) {
        val filterData = container.tag as? DropDownFilterData<*>
        filterData?.apply {
            isSelected = true
            selectedPosition = position

            itemSelectedListener?.onItemSelected(
                container.isChecked,
                data,
                position
            )
        }
    }
}

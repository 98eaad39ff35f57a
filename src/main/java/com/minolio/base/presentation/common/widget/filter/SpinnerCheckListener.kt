/*
 * Writes a spinner's check event back into the DropDownFilterData stored as the spinner's tag,
 * setting isSelected and selectedPosition, then forwards the event to that data's
 * checkChangedListener. Spinners whose tag is not drop-down data are ignored.
 */
package com.minolio.base.presentation.common.widget.filter

import android.widget.CompoundButton
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner

class SpinnerCheckListener : CheckableSpinner.OnCheckChangedListener {
    override fun onCheckChanged(
        container: CheckableSpinner,
        buttonView: CompoundButton,
        isChecked: Boolean,
        position: Int,
        data: Any?
    ) {
        val filterData = container.tag as? DropDownFilterData<*>
        filterData?.apply {
            this.isSelected = isChecked
            this.selectedPosition = position

            checkChangedListener?.onCheckChanged(
                container,
                isChecked,
                data,
                selectedPosition
            )
        }
    }
}

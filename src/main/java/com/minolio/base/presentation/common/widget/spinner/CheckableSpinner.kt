/*
 * Adds a checked state to GlobalSpinner, kept in the label's check box state. A tap either toggles
 * the check and reports it or opens the list, depending on whether a check listener is set. A pick
 * is reported together with the chosen item.
 */
package com.minolio.base.presentation.common.widget.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton

/**
 * A drop-down that can also be checked (e.g. a sort order that is in use or not). With a check
 * listener, a tap checks or unchecks it; without one, a tap opens the list. Checked, its text and
 * arrow show their checked and selected states.
 */
class CheckableSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GlobalSpinner(context, attrs) {

    interface OnCheckChangedListener {
        fun onCheckChanged(container: CheckableSpinner, buttonView: CompoundButton, isChecked: Boolean, position: Int, data: Any?)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(container: CheckableSpinner, parent: AdapterView<*>?, view: View?, position: Int, data: Any?)
    }

    private var checkListener: OnCheckChangedListener? = null
    private var itemListener: OnItemSelectedListener? = null

    val isChecked: Boolean
        get() = label.isChecked

    /** Checks or unchecks without telling the listener. */
    fun setChecked(checked: Boolean) {
        label.isChecked = checked
        // Also sets selected, so the label and its end arrow drawable can show the checked state.
        label.isSelected = checked
    }

    fun setCheckBoxTextColor(colors: ColorStateList?) {
        // Null keeps the current colour.
        colors?.let { label.setTextColor(it) }
    }

    fun setOnCheckChangedListener(listener: OnCheckChangedListener?) {
        checkListener = listener
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        itemListener = listener
    }

    override fun onTap() {
        // Without a check listener the tap opens the drop-down, as in GlobalSpinner.
        val listener = checkListener ?: return super.onTap()
        setChecked(!isChecked)
        // Reports the new state with the current selection, which a tap does not change.
        listener.onCheckChanged(this, label, isChecked, selectedPosition, selectedItem)
    }

    override fun onItemPicked(parent: AdapterView<*>?, view: View?, position: Int) {
        // Runs after GlobalSpinner has stored the pick, so selectedItem is the picked item;
        // GlobalSpinner's own listener is told afterwards.
        itemListener?.onItemSelected(this, parent, view, position, selectedItem)
    }
}

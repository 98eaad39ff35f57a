/*
 * Shows each drop-down item as a padded TextView.
 */
package com.minolio.base.presentation.common.widget.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.minolio.base.presentation.common.widget.spinner.GlobalSpinner
import unnamed.DimenUtils

/** The items of a filter bar's drop-down, one line of text each. */
class FilterSpinnerAdapter : GlobalSpinner.ItemAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled TextView keeps the padding, size and colour it was made with; any other view
        // is replaced.
        val view = convertView as? TextView ?: TextView(parent.context).apply {
            val h = DimenUtils.dpToPx(context, 16)
            val v = DimenUtils.dpToPx(context, 12)
            setPadding(h, v, h, v)
            textSize = 14f
            setTextColor(0xFF222222.toInt())
        }
        val item = getItem(position)
        // Falls back to toString when the item is not a SpinnerItem or its text is null.
        view.text = (item as? GlobalSpinner.SpinnerItem)?.dispTxt ?: item?.toString()
        return view
    }
}

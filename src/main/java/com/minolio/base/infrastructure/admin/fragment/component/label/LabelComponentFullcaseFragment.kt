/*
 * Shows one GlobalComponent for every LabelDivision in a white scroll view, all built from one
 * model object whose division is switched in turn.
 */
package com.minolio.base.infrastructure.admin.fragment.component.label

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.GlobalComponent
import unnamed.LabelDivision
import unnamed.LabelModel

/** The admin label test's look at every size, one label each; back closes it over the test screen. */
class LabelComponentFullcaseFragment : BaseFragment() {
    private var labelModel: LabelModel? = null

    companion object {
        /**
         * The model is held in a field and not in arguments, so a fragment the system recreates
         * has none and uses the default below.
         */
        fun newInstance(labelModel: LabelModel) = LabelComponentFullcaseFragment().apply { this.labelModel = labelModel }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val model = labelModel ?: LabelModel(LabelDivision.S_OLD)
        val division = model.labelDivision
        LabelDivision.entries.forEach {
            model.labelDivision = it
            // A WRAP_CONTENT width keeps each label at its own width, where a vertical
            // LinearLayout's default would stretch it across the screen.
            list.addView(GlobalComponent(context).also { label -> model.setData(label) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Restores the division saved before the loop, which otherwise leaves the last entry in
        // the caller's model.
        model.labelDivision = division
        return ScrollView(context).apply {
            setBackgroundColor(Color.WHITE)
            // Clickable, so taps stay on this view and do not reach the screen beneath.
            isClickable = true
            addView(list)
        }
    }

    override fun onBackPressed(): Boolean {
        // Removes itself and reports the press as handled; the state-loss commit lets the removal
        // run after state is saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        return true
    }
}

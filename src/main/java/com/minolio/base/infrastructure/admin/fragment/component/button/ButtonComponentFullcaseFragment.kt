/*
 * Shows one ButtonComponent for every ButtonDivision in a white scroll view, all built from one
 * style object whose division is switched in turn.
 */
package com.minolio.base.infrastructure.admin.fragment.component.button

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.minolio.base.presentation.BaseFragment
import com.tool.component.ButtonComponent
import unnamed.ButtonDivision
import unnamed.ButtonStyle

/** The admin button test's style at every size, one button each; back closes it over the test screen. */
class ButtonComponentFullcaseFragment : BaseFragment() {
    private var buttonStyle: ButtonStyle? = null

    companion object {
        /**
         * The style is held in a field and not in arguments, so a fragment the system recreates
         * has none and falls back to the default below.
         */
        fun newInstance(buttonStyle: ButtonStyle) = ButtonComponentFullcaseFragment().apply { this.buttonStyle = buttonStyle }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val style = buttonStyle ?: ButtonStyle(ButtonDivision.XS_OLD)
        val division = style.buttonDivision
        ButtonDivision.entries.forEach {
            style.buttonDivision = it
            list.addView(ButtonComponent(context).also { button -> style.setData(button) })
        }
        // Puts back the division saved before the loop, because the loop leaves the last entry in
        // the style the caller passed in.
        style.buttonDivision = division
        return ScrollView(context).apply {
            setBackgroundColor(Color.WHITE)
            // Clickable, so taps land on this view and do not reach the screen beneath.
            isClickable = true
            addView(list)
        }
    }

    override fun onBackPressed(): Boolean {
        // Removes itself and returns true, so the press counts as handled; the state-loss commit
        // still goes through after state is saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        return true
    }
}

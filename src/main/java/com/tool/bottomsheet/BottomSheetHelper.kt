/*
 * onCreateBindView must run first, because it builds the behavior and the dimmed container that
 * the other methods read through late-initialised fields. The returned binding's root is the
 * container, while sheetBinding keeps the caller's own views. Entering and a configuration change
 * both open the sheet fully. The exit fades the whole container, dim and sheet alike.
 */
package com.tool.bottomsheet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationParams
import unnamed.removeFromParent

/**
 * Shows a screen as a bottom sheet: the sheet's view ([sheetBinding]) sits in a dimmed
 * CoordinatorLayout under a [BottomSheetBehavior]. A tap on the dim goes back like the back key;
 * a sheet dragged down and hidden takes the screen away.
 */
class BottomSheetHelper<V : View, B : ViewBinding>(private val fragment: BaseFragment) {
    lateinit var sheetBinding: B
        private set
    lateinit var behavior: BottomSheetBehavior<V>
        private set
    private var container: CoordinatorLayout? = null

    @Suppress("UNCHECKED_CAST")
    fun onCreateBindView(binding: B): ViewBinding {
        sheetBinding = binding
        val sheet = binding.root as V
        // Clickable so that taps on the sheet stop there instead of reaching the dim's click
        // listener and going back.
        sheet.isClickable = true
        behavior = BottomSheetBehavior<V>().apply {
            // With fitting to contents off and the collapsed state skipped, a drag down goes from
            // expanded straight to hidden, which removes the screen.
            isFitToContents = false
            isHideable = true
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) fragment.removeFromParent()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
        val root = CoordinatorLayout(sheet.context).apply {
            // Black at alpha 0xb3 of 255, about 70 percent opaque.
            setBackgroundColor(Color.argb(0xb3, 0, 0, 0))
            setOnClickListener { fragment.onBackPressed() }
            addView(sheet, CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .also { it.behavior = behavior })
        }
        container = root
        // The container becomes the binding's root, so the sheet is shown inside the dim.
        return ViewBinding { root }
    }

    /** A new screen size lays the sheet out anew, open. */
    fun onConfigurationChanged() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        container?.requestLayout()
    }

    fun onCreateEnterAnimation(params: AnimationParams) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The dim and the sheet fade out together. */
    fun onCreateExitAnimation(): AnimatorSet? {
        // Null before onCreateBindView has built the container.
        val root = container ?: return null
        return AnimatorSet().apply { play(ObjectAnimator.ofFloat(root, View.ALPHA, 1f, 0f)) }
    }
}

/*
 * Builds the grow and shrink scale animations for a button's icon, making a new AnimationSet on
 * each getter call so that no set is shared.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

/** A button whose icon grows when it is turned on and shrinks back when it is turned off. */
interface AnimatedButton {
    /** A new set each time: the icon grows by a fifth. */
    val coreOnAnimSet: AnimationSet
        get() = scaleSet(1f, 1.2f)

    /** A new set each time: the icon shrinks back. */
    val coreOffAnimSet: AnimationSet
        get() = scaleSet(1.2f, 1f)

    private fun scaleSet(from: Float, to: Float) = AnimationSet(true).apply {
        // Scales about the view's centre, with a pivot at half its own size, over 200 ms.
        addAnimation(
            ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                .apply { duration = 200 }
        )
    }
}

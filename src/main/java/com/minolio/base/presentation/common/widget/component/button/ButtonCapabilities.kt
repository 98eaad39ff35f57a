/*
 * Default methods for buttons that work through a ButtonComponent. Tintable turns colour names or
 * values into a tint list. Progressable swaps the original icon for a progress drawable and back,
 * checking which icon is shown first, so that repeated show or hide calls change nothing after the
 * first.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.tool.component.ButtonComponent
import unnamed.AnimationParams

/** What a button can do besides being tapped. */
interface ButtonCapabilities {

    /** A button whose icons take a tint. */
    interface Tintable {
        val component: ButtonComponent

        fun setButtonTint(@ColorInt tint: Int) {
            // Uses one colour for every state.
            setButtonTint(ColorStateList.valueOf(tint))
        }

        /** "CLEAR" keeps the icons' own colours; "WHITE", "GRAY" or a colour such as "#222222" tints them. */
        fun setButtonTint(tintHex: String) {
            when (tintHex) {
                "CLEAR" -> setButtonTint(null as ColorStateList?)
                "WHITE" -> setButtonTint(Color.WHITE)
                "GRAY" -> setButtonTint(Color.GRAY)
                else -> setButtonTint(Color.parseColor(tintHex))
            }
        }

        fun setButtonTint(tintStateList: ColorStateList?) {
            component.setCompoundDrawableTintList(tintStateList)
        }
    }

    /** A button whose icon gives way to a progress drawable while its work runs. */
    interface Progressable {
        val component: ButtonComponent
        val iOriginalDrawable: Drawable
        val iProgressDrawable: Drawable?
        val iMutex: AnimationParams

        fun onHideProgress(isCanceled: Boolean)

        /** The place (0 start, 1 top, 2 end, 3 bottom) of the drawable among the icons, -1 if it is none of them. */
        fun getDrawableIndex(drawable: Drawable?): Int =
            if (drawable == null) -1 else component.vComponent.compoundDrawablesRelative.indexOf(drawable)

        fun showProgress() {
            val progress = iProgressDrawable ?: return
            // Swaps only while the original icon is shown, so a second call does not restart the
            // progress.
            if (getDrawableIndex(iOriginalDrawable) < 0) return
            component.setCompoundDrawables(progress, null)
            (progress as? Animatable)?.start()
        }

        fun hideProgress(isCanceled: Boolean?) {
            val progress = iProgressDrawable
            (progress as? Animatable)?.stop()
            // Restores the original only if the progress drawable is the one shown.
            if (progress != null && getDrawableIndex(progress) >= 0) {
                component.setCompoundDrawables(iOriginalDrawable, null)
            }
            // Called even when no progress was shown; a null isCanceled counts as false.
            onHideProgress(isCanceled == true)
        }

        /** Drops what waits to run and hides the progress as cancelled. */
        fun abortProgress() {
            iMutex.releaseCoroutine()
            hideProgress(true)
        }
    }
}

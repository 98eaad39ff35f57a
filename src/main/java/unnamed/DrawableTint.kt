/*
 * Tints a drawable after mutating it and skips a null one; the extension lets Kotlin callers write
 * drawable.setTintMutate(color).
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object DrawableTint {
    /** Tints the drawable without touching other users of the same resource. */
    @JvmStatic
    fun setTintMutate(drawable: Drawable?, color: Int) {
        drawable ?: return
        DrawableCompat.setTint(drawable.mutate(), color)
    }
}

/** Tints the drawable without touching other users of the same resource. */
fun Drawable?.setTintMutate(color: Int) = DrawableTint.setTintMutate(this, color)

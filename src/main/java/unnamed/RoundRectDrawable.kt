/*
 * Applies the radius once at construction; radius stays readable as a property.
 */
package unnamed

import android.graphics.drawable.GradientDrawable

/** A clear rounded rectangle: as a view's background it gives the view rounded corners to clip to. */
class RoundRectDrawable(val radius: Float) : GradientDrawable() {
    init {
        cornerRadius = radius
    }
}

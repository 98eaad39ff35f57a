/*
 * Wraps a drawable resource so that it draws mirrored top to bottom about its own centre.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.content.res.AppCompatResources

/** Drawables shown upside down (e.g. a sort arrow while the reverse order is in use). */
object FlipDrawables {
    @JvmStatic
    fun getFlipDrawable(context: Context, resId: Int): Drawable? {
        // Returns null when the resource cannot be loaded.
        val drawable = AppCompatResources.getDrawable(context, resId) ?: return null
        // A new LayerDrawable per call, holding the one drawable, so sizing and drawing pass
        // through to it.
        return object : LayerDrawable(arrayOf(drawable)) {
            override fun draw(canvas: Canvas) {
                val count = canvas.save()
                // Scaling y by -1 about the centre of bounds flips the image in place instead of
                // moving it off its area.
                canvas.scale(1f, -1f, bounds.exactCenterX(), bounds.exactCenterY())
                super.draw(canvas)
                // Restores the canvas so that drawing after this one is not flipped.
                canvas.restoreToCount(count)
            }
        }
    }
}

/*
 * Loads a drawable by id, optionally with its own state.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Loads a drawable of the app's resources, vectors included. */
object DrawableLoader {
    /** The drawable, a copy of its own state when [mutate]; null when there is none. */
    @JvmStatic
    fun getDrawable(resources: Resources, resId: Int, mutate: Boolean): Drawable? {
        // No theme is passed, so theme attributes in the drawable are not resolved against one.
        val drawable = ResourcesCompat.getDrawable(resources, resId, null)
        return if (mutate) drawable?.mutate() else drawable
    }
}

/*
 * Looks a string id up through the application context, so code holding no Context can still fetch
 * text.
 */
package unnamed

import com.minolio.base.SsgApplication

/** The app's strings where no view or context is at hand. */
object StringProvider {
    fun getString(resId: Int): String = SsgApplication.getContext().getString(resId)
}

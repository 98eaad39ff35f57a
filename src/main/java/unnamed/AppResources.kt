/*
 * Looks up strings through the application context, so callers need no screen.
 */
package unnamed

import androidx.annotation.StringRes
import com.minolio.base.SsgApplication

/** The app's resources outside a screen. */
object AppResources {
    fun getString(@StringRes id: Int): String = SsgApplication.getContext().getString(id)
}

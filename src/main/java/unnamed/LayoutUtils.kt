/*
 * Gets the LayoutInflater of a view's context. @JvmStatic lets Java call LayoutUtils.getInflater
 * directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View

object LayoutUtils {
    @JvmStatic
    fun getInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)
}

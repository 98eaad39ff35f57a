/*
 * Finds drawables by a name known only at run time.
 */
package unnamed

import com.minolio.base.SsgApplication

object ButtonImageUtil {
    /** The drawable named by a theme's image name (names are lowercased), or 0 when there is none. */
    @JvmStatic
    fun toDrawableRes(imageName: String?): Int {
        if (imageName.isNullOrEmpty()) return 0
        val context = SsgApplication.getContext()
        // getIdentifier searches the app's own package and returns 0 when no drawable matches. For
        // example, "Icon_Back" looks up icon_back.
        return context.resources.getIdentifier(imageName.lowercase(), "drawable", context.packageName)
    }
}

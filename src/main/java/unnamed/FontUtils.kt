/*
 * Loads font typefaces from assets by name and keeps each in a memory cache.
 */
package unnamed

import android.graphics.Typeface
import com.minolio.base.SsgApplication

/** The app's fonts, by name, from assets/fonts/NAME.ttf; a font that is not there is the default one. */
object FontUtils {
    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun getFontTypeface(name: String?): Typeface = cache.getOrPut(name ?: "") {
        runCatching { Typeface.createFromAsset(SsgApplication.getContext().assets, "fonts/$name.ttf") }
            .getOrDefault(Typeface.DEFAULT)
    }
}

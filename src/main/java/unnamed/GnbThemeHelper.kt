/*
 * Serves the malls' top bar themes from one cache, which is read again only when the downloaded
 * theme file's modification time changes. It hands colour and status bar work to ColorUtils,
 * SystemBarHelper and IconColorHelper.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import java.io.File

/**
 * The top bar themes of the malls (site number to theme): from the theme file the app keeps when
 * it has downloaded one, else from the themes the app ships with (assets/theme_gnb.json).
 */
object GnbThemeHelper {
    /**
     * The modification time the cache was read at; -1 forces the first call to load.
     */
    private var loadedFrom = -1L
    private var themes: Map<String, ThemeGnbSet> = emptyMap()

    /** The mall's theme, or null when the themes name none for it. */
    @JvmStatic
    fun getGnbTheme(siteNo: String?): ThemeGnbSet? {
        val file = File(ThemeGnbFileHelper.getThemeGnbFilePath())
        // 0 stands for no file, and lastModified also gives 0 when it cannot read the time; either
        // way the bundled assets are read.
        val modified = if (file.exists()) file.lastModified() else 0L
        if (modified != loadedFrom) {
            val json = if (modified == 0L) {
                SsgApplication.getContext().assets.open("theme_gnb.json").bufferedReader().use { it.readText() }
            } else {
                file.readText()
            }
            // A null result or unparsable JSON gives an empty map. loadedFrom is still set, so the
            // same file is not parsed again until its time changes.
            themes = try {
                Gson().fromJson(json, object : TypeToken<Map<String, ThemeGnbSet>>() {}.type) ?: emptyMap()
            } catch (e: JsonParseException) {
                emptyMap()
            }
            loadedFrom = modified
        }
        return themes[siteNo]
    }

    /** Paints the view's background in the colour, unless it already has it. */
    @JvmStatic
    fun setViewBackground(view: View, color: String) {
        val colorInt = ColorUtils.toColorIntSafe(color)
        // Only a plain colour background can be compared; any other drawable is always replaced.
        if ((view.background as? ColorDrawable)?.color != colorInt) view.setBackgroundColor(colorInt)
    }

    /** The status bar in a store's colours (background "#RRGGBB", icon type). */
    @JvmStatic
    fun setSystemBarTheme(bgColor: String?, iconType: String?) = SystemBarHelper.setSystemBarTheme(bgColor, iconType)

    /**
     * Black for every icon type except the exact text "WHITE".
     */
    @JvmStatic
    fun getColorByIconType(iconType: String?): Int = IconColorHelper.getColorByIconType(iconType)
}

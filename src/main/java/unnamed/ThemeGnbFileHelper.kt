/*
 * Builds the path of theme_gnb.json in the app's private files directory; it does not create or
 * read the file.
 */
package unnamed

import com.minolio.base.SsgApplication
import java.io.File

/** The cached theme navigation bar file. */
object ThemeGnbFileHelper {
    fun getThemeGnbFilePath(): String = File(SsgApplication.getContext().filesDir, "theme_gnb.json").path
}

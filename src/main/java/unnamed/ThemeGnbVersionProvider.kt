/*
 * Returns the app's version name as the theme bar version.
 */
package unnamed

/** Version of the theme navigation bar format this build reads: that of the app. */
object ThemeGnbVersionProvider {
    fun getVersion(): String = AppInfo.getVersionName()
}

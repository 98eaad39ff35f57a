/*
 * Uses the application's current activity. With none set it does nothing; otherwise each call adds
 * a new settings fragment.
 */
package unnamed

import com.minolio.base.SsgApplication
import com.minolio.base.presentation.setting.SettingFragment

/** Opens the settings screen over the current one. */
object SettingNavigator {
    fun showSettingFragment() {
        val activity = SsgApplication.sActivityContext ?: return
        NavigationHelper.addScreen(activity, SettingFragment.newInstance())
    }
}

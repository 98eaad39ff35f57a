package unnamed

import com.minolio.base.SsgApplication

/** Opens the settings screen over the current one. */
object SettingNavigator {
    private const val SETTING_SCREEN = "com.minolio.base.presentation.setting.SettingFragment"

    fun showSettingFragment() {
        val activity = SsgApplication.sActivityContext ?: return
        val screen = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, SETTING_SCREEN)
        NavigationHelper.addScreen(activity, screen)
    }
}

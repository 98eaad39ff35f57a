/*
 * Gives app-wide helpers the names the menu screen uses, through type aliases, and adds small
 * objects for reading static data and the member, the status bar of the current activity, fragment
 * nesting and choosing a value by mall kind. None keeps state of its own; each reads what it needs
 * at call time.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.StaticData

/** The app's event bus, under the name the MLNB screen uses. */
typealias EventBusHolder = EventBus

typealias EventSubscriber = EventSubscribe

typealias ViewAccessibility = AccessibilityHelper

typealias MallNames = DisplayMallHolder

typealias ReactingSender = ReactingLogger

typealias LiveDataHolder<T> = MutableLiveData<T>

/** The logs of a screen's rows, banners and categories. */
typealias LogProvider = BannerTrackingHelper

/** The app's static file, once it has been read. */
object StaticDataHolder {
    @JvmStatic
    fun isDataValid(): Boolean = CommonMenuManager.getStaticData() != null

    @JvmStatic
    val staticData: StaticData? get() = CommonMenuManager.getStaticData()
}

/** Whether the signed-in member is one of the company's employees. */
object EmployeeChecker {
    @JvmStatic
    fun isSsgEmployeeMember(): Boolean = "Y".equals(CommonMenuManager.getUserInfo()?.empYn, ignoreCase = true)
}

/** The web pages the screens open. */
object ServiceUrls {
    val appErrorReportUrl: String get() = AppConfig2.getInstance().getAppErrorReportUrl()
}

/** The status bar of the activity on top. */
object SystemBars {
    /**
     * Read on each call; null when the current activity context is not an Activity, which makes
     * setSystemBarColor do nothing.
     */
    private val activity: Activity? get() = SsgApplication.sActivityContext as? Activity

    /** Colours the status bar; light asks for dark icons (for a light colour). */
    @JvmStatic
    fun setSystemBarColor(color: Int, light: Boolean) {
        val window = activity?.window ?: return
        window.statusBarColor = color
        val decor = window.decorView
        // Sets or clears only the light-status-bar bit, keeping the other visibility flags as they
        // are.
        decor.systemUiVisibility = if (light) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Whether the status bar shows dark icons. */
    @JvmStatic
    fun isLightStatusBar(context: android.content.Context?): Boolean {
        val decor = (context as? Activity)?.window?.decorView ?: return false
        // A context that is not an Activity, or has no window, gives false.
        return decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
    }
}

/** Finding fragments around a fragment. */
object FragmentExtensions {
    /** The outermost fragment that holds this one (itself when it has no parent). */
    @JvmStatic
    fun findTopMostFragment(fragment: Fragment): Fragment {
        var top = fragment
        // Climbs parentFragment until there is none; a fragment with no parent is its own top.
        while (top.parentFragment != null) top = top.parentFragment!!
        return top
    }
}

/** Whether any element matches (false for no list). */
fun <T> Collection<T>?.contains(predicate: (T) -> Boolean): Boolean = this?.any(predicate) == true

/** The kinds of service blocks of the grocery menu. */
enum class ServiceKeys { EmSimpleBanner, GroceryTheme }

/** The scrolling of lists, under the name the menus use. */
typealias ScrollUtils = RecyclerUtils

/** Picks the value for the mall: one for the e-mart malls, one for the grocery mall, one for the others. */
object DisplayMallInvoker {
    @JvmStatic
    fun invokeMethod(displayMall: com.minolio.base.infrastructure.DisplayMall, emart: () -> Any?, grocery: () -> Any?, other: () -> Any?): Any? = when {
        // Order matters: a mall for which both checks hold takes the first branch, and only the
        // chosen lambda is run.
        displayMall.isEmartMall -> emart()
        displayMall.isEmartMallOrGrocery -> grocery()
        else -> other()
    }
}

/*
 * Gathers the small helpers the admin settings screen calls. They cover named boolean switches
 * stored through AdminPreferences.getFlag and setFlag, an in-memory copy of the remote image view
 * mode and wiping of every preferences file and all cookies. They also cover clipboard copying,
 * the current app domain, a URL entry dialog and a builder for web screen settings. Each object is
 * a stateless singleton over AdminPreferences, AppPreferences or platform services.
 * RemoteImageHelper is the exception: it keeps its mode in memory until it is reloaded.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.minolio.base.SsgApplication
import java.io.File

/** The admin settings screen's helpers: its stored switches, restart, storage, clipboard and dialogs. */
typealias AppRestarter = AdminHelper

typealias LogConfig = LogMonitorPreferences

/** Web content debugging (desktop Chrome's inspector), stored and applied to the app's web views. */
object DebugConfig {
    fun isDebuggable() = AdminPreferences.getFlag("web_debuggable")

    fun setDebuggable(on: Boolean) {
        AdminPreferences.setFlag("web_debuggable", on)
        // Storing the flag alone would not change running web views. This static platform call
        // switches content debugging for every WebView in the process at once.
        WebView.setWebContentsDebuggingEnabled(on)
    }
}

/** The client module units' debug information and locally stored units. */
object ClientUnitConfig {
    fun isDebugClientUnit() = AdminPreferences.getFlag("debug_client_unit")

    fun setDebugClientUnit(on: Boolean) = AdminPreferences.setFlag("debug_client_unit", on)

    fun isShowLocalUnits() = AdminPreferences.getFlag("show_local_units")

    fun setShowLocalUnits(on: Boolean) = AdminPreferences.setFlag("show_local_units", on)
}

/** The search results' metadata view. */
object MetaDataConfig {
    fun isDisableUnit() = AdminPreferences.getFlag("meta_data_disable_unit")

    fun setDisableUnit(on: Boolean) = AdminPreferences.setFlag("meta_data_disable_unit", on)
}

/** Remote image view mode: the stored switch, taken up again on reload. */
object RemoteImageHelper {
    /**
     * Stays false until reloadAdminRemoteImageViewSetting copies the stored value. Outside code
     * can only change it through that reload.
     */
    var isRemoteImageViewMode = false
        private set

    /** The mode needs Android 8 or later. */
    @JvmStatic
    fun checkOsVersion() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    @JvmStatic
    fun getInstance() = this

    fun reloadAdminRemoteImageViewSetting() {
        isRemoteImageViewMode = AppPreferences.isRemoteImageViewMode()
    }
}

/** What a shake does, by the position stored with AppPreferences.setShakeFavorite (see the admin settings' shake action). */
object ShakeFavorites {
    /**
     * A stored shake position is an index into this list, so the order of entries must not change;
     * position 0 is the first entry.
     */
    fun getFavoriteList() = listOf("없음", "서버 변경", "URL 테스트 케이스", "API 캡처", "뷰홀더 이름", "템플릿 유닛 디버그", "상품상세 관리자 설정")
}

/** Clears what the app stored: every preferences file and the cookies. */
object AppStorageHelper {
    @JvmStatic
    fun getInstance() = this

    fun clearAll() {
        val context = SsgApplication.getContext()
        // Lists the file names in the app's shared_prefs directory and clears each one by its name
        // without .xml, the admin file included. list() gives null when the directory is missing,
        // and then no preferences are cleared. commit writes each clear at once, before the
        // cookies are removed.
        File(context.applicationInfo.dataDir, "shared_prefs").list()?.forEach {
            context.getSharedPreferences(it.removeSuffix(".xml"), Context.MODE_PRIVATE).edit().clear().commit()
        }
        // A null callback means the removal is not waited for; clearAll returns before it
        // completes.
        CookieManager.getInstance().removeAllCookies(null)
    }
}

object ClipboardUtil {
    /**
     * A null text is copied as an empty string; "admin" is only the clip's label.
     */
    fun setClipBoardCopy(context: Context, text: String?) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("admin", text.orEmpty()))
    }
}

object DomainConfig {
    /** The domain of the app's pages in the current server mode. */
    fun getAppDomain(): String = DispSiteUrlParser.getInstance().appsDomain
}

object AdminDialogs {
    /** Asks for a URL and opens it as the app opens links. */
    fun showAdminInputDialog(fragment: Fragment, context: Context) {
        // A new field is made for each dialog. The OK button reads its text when pressed and hands
        // it to UrlOpener unchanged, even when it is empty.
        val input = EditText(context).apply { hint = "URL" }
        DialogHelper.Builder(context).setTitle("URL 랜딩").setView(input)
            .setPositiveButton(StringRes2.ok) { _, _ -> UrlOpener.openUrl(input.text.toString()) }
            .setNegativeButton(StringRes2.cancel, null)
            .show()
    }
}

/** How a web screen is set up: the callback told when its pages start and finish. */
class WebViewRequestConfig private constructor(val stateCallback: WebStateCallback?) {
    /**
     * Only the state callback can be set; building without setting one gives a config whose
     * stateCallback is null.
     */
    class Builder {
        private var stateCallback: WebStateCallback? = null

        fun setStateCallback(callback: WebStateCallback?) = apply { stateCallback = callback }

        fun build() = WebViewRequestConfig(stateCallback)
    }
}

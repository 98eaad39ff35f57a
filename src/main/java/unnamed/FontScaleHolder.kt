package unnamed

import android.content.Context
import com.minolio.base.SsgApplication

/** The member's app settings that the push requests send and keep. */
object FontScaleHolder {
    private fun prefs() = SsgApplication.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getAutoLogin(): Boolean = AppPreferences.getAutoLogin()

    /** The id the device is known by to the push server. */
    fun getAdvertisingId(): String = AppPreferences.getDeviceId()

    fun setPushEnable(enable: Boolean) {
        prefs().edit().putBoolean("push_enable", enable).apply()
    }
}

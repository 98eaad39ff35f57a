/*
 * Reads and writes the member's push-related settings in the app_preferences file, and hands
 * auto-login and device id reads to AppPreferences. Each property reads the file anew, so values
 * changed elsewhere in that file are seen.
 */
package unnamed

import android.content.Context
import com.minolio.base.SsgApplication

/** The member's app settings that the push requests send and keep. */
object FontScaleHolder {
    /**
     * Opened on each call rather than held.
     */
    private fun prefs() = SsgApplication.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getAutoLogin(): Boolean = AppPreferences.getAutoLogin()

    /** The id the device is known by to the push server. */
    fun getAdvertisingId(): String = AppPreferences.getDeviceId()

    fun setPushEnable(enable: Boolean) {
        // apply writes in the background, but a read straight after already sees the new value.
        prefs().edit().putBoolean("push_enable", enable).apply()
    }

    /** Whether the member agreed to event and benefit notices. */
    var privatePushEnable: Boolean
        get() = prefs().getBoolean("private_push_enable", false)
        set(value) = prefs().edit().putBoolean("private_push_enable", value).apply()

    /** Whether the member agreed to advertising pushes (media code "50"). */
    var pushAdEnable: Boolean
        get() = prefs().getBoolean("push_ad_enable", false)
        set(value) = prefs().edit().putBoolean("push_ad_enable", value).apply()
}

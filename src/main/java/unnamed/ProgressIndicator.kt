/*
 * Hides the app's loading view by sending HIDE_GLOBAL_LOADING_VIEW on the event bus.
 */
package unnamed

import android.content.Context

/** The app's loading view over the window (MainActivity shows it on SHOW_GLOBAL_LOADING_VIEW). */
object ProgressIndicator {
    @JvmStatic
    fun hide(context: Context?) {
        EventBus.get().send("HIDE_GLOBAL_LOADING_VIEW")
    }
}

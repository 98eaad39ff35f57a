/*
 * Hands a number to the phone's dialer app, and quietly skips a null context or a missing dialer.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object DialHelper {
    /** Opens the phone's dialer with the number filled in. */
    @JvmStatic
    fun showDial(context: Context?, telNo: String) {
        context ?: return
        try {
            // ACTION_DIAL only fills in the number; the user still places the call.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$telNo")))
        } catch (e: ActivityNotFoundException) {
            Logger.w("DialHelper", "no dialer for $telNo")
        }
    }
}

package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.minolio.base.SsgApplication

/** Opens a landing URL of the app: its pages and links go to the viewer the system picks for them. */
object UrlOpener {
    fun openUrl(url: String?) {
        if (url.isNullOrBlank()) return
        val activity = SsgApplication.sActivityContext
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
        try {
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                SsgApplication.getContext().startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Logger.w("UrlOpener", "no viewer for $url")
        }
    }
}

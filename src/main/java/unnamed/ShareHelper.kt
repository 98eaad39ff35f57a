/*
 * Both share methods build the same text: the item name and URL joined by a newline, with null or
 * empty parts skipped. They then launch a plain-text chooser with no title. They return silently
 * when there is no text, and the second method also returns when there is no activity.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment
import com.minolio.base.SsgApplication
import com.web.data.entity.WebShareClipDiData

/** Shares what a page asks for through the system's share sheet. */
object ShareHelper {
    @JvmStatic
    fun share(data: WebShareClipDiData, fragment: Fragment) {
        val info = data.shareInfo ?: return
        // For example, name "Shoes" with an empty URL gives just "Shoes". With both missing the
        // text is empty, and nothing is shared.
        val text = listOfNotNull(info.shareItemNm?.takeIf { it.isNotEmpty() }, info.shareItemUrl?.takeIf { it.isNotEmpty() }).joinToString("\n")
        if (text.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(send, null))
    }

    /** Shares the content's name and link from the screen's activity. */
    @JvmStatic
    fun share(data: Shareable?, screen: PresenterContext?) {
        val text = listOfNotNull(data?.shareItemNm?.takeIf { it.isNotEmpty() }, data?.shareItemUrl?.takeIf { it.isNotEmpty() }).joinToString("\n")
        // Falls back to the application's current activity when the screen is null or has no
        // activity.
        val activity = screen?.fragmentActivity ?: SsgApplication.sActivityContext
        if (text.isEmpty() || activity == null) return
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
    }
}

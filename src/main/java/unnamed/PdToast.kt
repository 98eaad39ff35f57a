/*
 * Shows a short toast on the application context, and does nothing for a null or empty message.
 */
package unnamed

import android.widget.Toast
import com.minolio.base.SsgApplication

/** The product detail's short notices. */
object PdToast {
    @JvmStatic
    fun showPDToastNormal(message: String?) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(SsgApplication.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}

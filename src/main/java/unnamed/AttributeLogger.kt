/*
 * Sets one custom string attribute on Braze's current user. The write happens in the callback,
 * once the user object is handed over, so it may land after setAttributes returns.
 */
package unnamed

import com.braze.Braze
import com.minolio.base.SsgApplication

/** Records attributes of the current member with the messaging service (Braze). */
object AttributeLogger {
    fun setAttributes(key: String, value: String) {
        Braze.getInstance(SsgApplication.getContext()).getCurrentUser { user ->
            user.setCustomUserAttribute(key, value)
        }
    }
}

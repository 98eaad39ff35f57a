/*
 * Turns on Firebase Messaging's automatic token setup late in app start, when Firebase is running.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/** SDK setup left to the end of the app's start. */
object SdkInitializer {
    /**
     * The manifest holds back Firebase Messaging's token until here; it starts only when
     * Firebase runs in this process.
     */
    fun init(context: Context) {
        // getInstance throws when no Firebase app exists, so the check comes first.
        if (FirebaseApp.getApps(context).isNotEmpty()) {
            FirebaseMessaging.getInstance().isAutoInitEnabled = true
        }
    }
}

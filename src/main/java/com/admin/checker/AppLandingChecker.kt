package com.admin.checker

import com.google.firebase.FirebaseApp
import com.minolio.base.SsgApplication

object AppLandingChecker {
    /** Whether Firebase runs in this process; it needs the Firebase options in the app's resources. */
    var isFirebaseReady = false
        private set

    fun checkFirebase() {
        val context = SsgApplication.getContext()
        isFirebaseReady = FirebaseApp.getApps(context).isNotEmpty() || FirebaseApp.initializeApp(context) != null
    }
}

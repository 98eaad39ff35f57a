/*
 * Holds two process-wide values for the admin checker: whether Firebase is running, and the last
 * landing code. The landing code is stored on every call. A toast of it appears only when the
 * checker preference is on and an activity is current.
 */
package com.admin.checker

import com.google.firebase.FirebaseApp
import android.widget.Toast
import com.minolio.base.SsgApplication
import unnamed.AppPreferences

object AppLandingChecker {
    /** Whether Firebase runs in this process; it needs the Firebase options in the app's resources. */
    var isFirebaseReady = false
        private set

    fun checkFirebase() {
        val context = SsgApplication.getContext()
        // initializeApp is tried only when no FirebaseApp exists yet, so repeated calls never
        // initialise twice; a null from it leaves the flag false.
        isFirebaseReady = FirebaseApp.getApps(context).isNotEmpty() || FirebaseApp.initializeApp(context) != null
    }

    /** The ckwhere of the last landing, for the checker view. */
    var lastCkWhere: String? = null
        private set

    /** With the checker turned on (admin menu), shows the landing's ckwhere. */
    fun checkAppLandingCkWhereAndShow(ckWhere: String?) {
        lastCkWhere = ckWhere
        if (AppPreferences.isCheckerEnable()) {
            showValidateAndCheckerView()
        }
    }

    fun showCheckerViewWhenEnable() = showValidateAndCheckerView()

    /** With the checker turned on, tells which landing code the app last took. */
    fun showValidateAndCheckerView() {
        // With no current activity nothing is shown, but lastCkWhere stays stored for the next
        // call.
        val activity = SsgApplication.sActivityContext ?: return
        if (AppPreferences.isCheckerEnable()) {
            Toast.makeText(activity, "ckwhere: " + (lastCkWhere ?: "-"), Toast.LENGTH_SHORT).show()
        }
    }
}

/*
 * This is the logout completion callback that sends the user to the login screen, posting the
 * navigation onto the main looper.
 */
package com.minolio.base.presentation

import android.os.Handler
import android.os.Looper
import com.minolio.base.SsgApplication
import unnamed.NavigationHelper

object LoginScreenLauncher : Function0<Unit> {
    override fun invoke() {
        // 메인 스레드에서 로그인 화면을 띄움
        Handler(Looper.getMainLooper()).post {
            NavigationHelper.showLoginScreen(SsgApplication.sActivityContext)
        }
    }
}

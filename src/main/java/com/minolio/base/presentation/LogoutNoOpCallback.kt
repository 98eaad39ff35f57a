/*
 * This empty logout completion callback lets the user log out without reopening the login screen.
 */
package com.minolio.base.presentation

object LogoutNoOpCallback : Function0<Unit> {
    override fun invoke() {

    }
}
